/*
 * Runs the license action under two LAP.LanguageSet values, reusing LAConsoleTest's fixtures
 * through an instance with the ja and zh_TW files removed.
 */
package com.ibm.lex.lap.ia;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The language set is static as the action uses it, so this class runs in a JVM of its own.
 */
public class LanguageSetTest {

    LAConsoleTest console = new LAConsoleTest();

    @Rule
    public TemporaryFolder folder = console.folder;

    @Before
    public void writeLicenseFiles() throws Exception {
        console.writeLicenseFiles();
        for (int i = 3; i < LAConsoleTest.LOCALES.length; i++) {
            new File(folder.getRoot(), "LA_" + LAConsoleTest.LOCALES[i]).delete();
            new File(folder.getRoot(), "LI_" + LAConsoleTest.LOCALES[i]).delete();
        }
    }

    @Test
    public void onlyAnOverrideSetIsTakenAndItNeedsOnlyItsFiles() throws Exception {
        // Under "5" the run aborts with 11, the missing-files code; under "3" the remaining en, de
        // and fr files suffice.
        console.variables.setVariable("LAP.LanguageSet", "5");
        console.run("");
        assertEquals(11, console.proxy.getAbortCode());

        console.variables.setVariable("LAP.LanguageSet", "3");
        console.run("1\n");
        assertEquals(0, console.proxy.getAbortCode());
        assertEquals("TRUE", console.variables.substitute("$LICENSE_ACCEPTED$"));
    }
}
