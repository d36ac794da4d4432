/*
 * Runs the license action against a temporary folder of license files and scripted console
 * answers, then checks what it printed, the LICENSE_ACCEPTED variable and the abort code.
 * writeLicenseFiles fills the folder and points the installer variables at it. run gives a new
 * action a fresh proxy and calls setup before executeConsoleAction. The variables live in one
 * VariableFacade instance shared across tests, so each test starts from the values reset here.
 */
package com.ibm.lex.lap.ia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.ReplayVariableService;
import com.zerog.ia.installer.util.VariableFacade;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the license action as the installer does, on scripted answers.
 */
public class LAConsoleTest {

    /**
     * Index 0, English, is the only locale given a long agreement; LanguageSetTest deletes the
     * files from index 3 on, leaving en, de and fr.
     */
    static final String[] LOCALES = { "en", "de", "fr", "ja", "zh_TW" };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    VariableFacade variables = VariableFacade.getInstance();
    CustomCodeConsoleProxy proxy;

    @Before
    public void writeLicenseFiles() throws Exception {
        for (int i = 0; i < LOCALES.length; i++) {
            String text = "";
            for (int line = 1; line <= (i == 0 ? 40 : 1); line++) {
                text += "Agreement " + LOCALES[i] + " line " + line + "\n";
            }
            write(folder.getRoot(), "LA_" + LOCALES[i], text);
            write(folder.getRoot(), "LI_" + LOCALES[i], "Information " + LOCALES[i] + "\n");
        }
        variables.setVariable("LA_Home", folder.getRoot().getPath());
        variables.setVariable("LA_ExternalHome", "");
        variables.setVariable("INSTALLER_LOCALE", "en");
        // Blanked so that an acceptance or refusal left by an earlier test cannot pass this test's
        // checks.
        variables.setVariable("LICENSE_ACCEPTED", "");
    }

    static void write(File dir, String name, String text) throws Exception {
        // Java's "Unicode" charset writes UTF-16 with a byte-order mark.
        Files.write(new File(dir, name).toPath(), text.getBytes("Unicode"));
    }

    String run(String answers) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each line of answers is one reply; once they run out, ConsoleUtils throws
        // IllegalStateException, so a script must carry the action to its end. UTF-8 output keeps
        // the "Français" label intact for its check.
        proxy = new CustomCodeConsoleProxy(new StringReader(answers), new PrintStream(out, true, "UTF-8"));
        LAConsole_IA action = new LAConsole_IA();
        action.setConsoleProxy(proxy);
        action.setup();
        action.executeConsoleAction();
        return out.toString("UTF-8");
    }

    static int count(String text, String part) {
        // With limit -1 trailing empty pieces are kept, so pieces minus one is the number of
        // matches: "x\nx\n" split on "x\n" gives three empty pieces, count 2. The part is a regex;
        // the texts passed hold no special characters.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void acceptSetsTheVariableAndRegistersItForReplay() throws Exception {
        // An empty reply, then 1 to accept; acceptance must also register the variable with the
        // replay service.
        String out = run("\n1\n");
        assertTrue(out.contains("Agreement en line 1"));
        assertEquals("TRUE", variables.substitute("$LICENSE_ACCEPTED$"));
        assertEquals(0, proxy.getAbortCode());
        ReplayVariableService replay = (ReplayVariableService) proxy.getService(ReplayVariableService.class);
        assertTrue(replay.getRegistered().containsKey("$LICENSE_ACCEPTED$"));
    }

    @Test
    public void confirmedDeclineAbortsWithThree() throws Exception {
        // Declining with 2 and confirming with 2 must leave FALSE and abort code 3.
        run("2\n2\n");
        assertEquals("FALSE", variables.substitute("$LICENSE_ACCEPTED$"));
        assertEquals(3, proxy.getAbortCode());
    }

    @Test
    public void declineThenZeroGoesBackToTheAgreement() throws Exception {
        String out = run("2\n0\n1\n");
        assertEquals(2, count(out, "Agreement en line 1\n"));
        assertEquals("TRUE", variables.substitute("$LICENSE_ACCEPTED$"));
        assertEquals(0, proxy.getAbortCode());
    }

    @Test
    public void missingFilesAbortWithElevenAndAreNamed() throws Exception {
        new File(folder.getRoot(), "LI_de").delete();
        new File(folder.getRoot(), "LA_ja").delete();
        // No prompt is reached, so the empty script is enough; both absent files must be named, a
        // present one must not, and the abort code is 11.
        String out = run("");
        assertTrue(out.contains("Missing license file LI_de"));
        assertTrue(out.contains("Missing license file LA_ja"));
        assertFalse(out.contains("LA_en"));
        assertEquals(11, proxy.getAbortCode());
    }

    @Test
    public void frenchInstallerSwitchesToEnglishAndBack() throws Exception {
        // fr_CA has no exact match, so LocaleManager falls back to plain French; 5 is answered
        // twice to switch to English and back.
        variables.setVariable("INSTALLER_LOCALE", "fr_CA");
        String out = run("5\n5\n1\n");
        String[] views = out.split("view it in ");
        // Three occurrences of the prompt make four pieces; each later piece starts with the
        // locale the prompt offered and holds the agreement then shown in it.
        assertEquals(4, views.length);
        assertTrue(views[0].contains("Agreement fr line 1"));
        assertTrue(views[1].startsWith("English"));
        assertTrue(views[1].contains("Agreement en line 1"));
        assertTrue(views[2].startsWith("Fran\u00e7ais"));
        assertTrue(views[2].contains("Agreement fr line 1"));
        assertEquals("TRUE", variables.substitute("$LICENSE_ACCEPTED$"));
    }

    @Test
    public void thirdPartyTermsShowFromTheirFirstLine() throws Exception {
        String text = "";
        for (int line = 1; line <= 30; line++) {
            text += "Third-party line " + line + ".\n";
        }
        write(folder.getRoot(), "non_ibm_license", text);
        // 4 opens the third-party terms and 1 finally accepts; the empty answer and q are the
        // replies given while the terms are shown.
        String out = run("4\n\nq\n1\n");
        assertTrue(out.contains("\"4\" to read the third-party terms"));
        assertTrue(out.contains("Third-party line 1.\n"));
        assertTrue(out.indexOf("Third-party line 22.") < out.indexOf("-- More"));
        assertTrue(out.contains("Third-party line 30."));
        assertTrue(out.contains("-- End --"));
        assertEquals("TRUE", variables.substitute("$LICENSE_ACCEPTED$"));
    }

    @Test
    public void previousPageOnTheFirstPageStaysThere() throws Exception {
        String out = run("99\n1\n");
        assertEquals(2, count(out, "Agreement en line 1\n"));
        assertFalse(out.contains("line 40"));
    }

    @Test
    public void externalHomeIsReadInPlaceOfTheHome() throws Exception {
        variables.setVariable("LA_ExternalHome", folder.getRoot().getPath());
        // The home is a new empty folder, so success shows the files were read from the external
        // home.
        variables.setVariable("LA_Home", folder.newFolder().getPath());
        String out = run("1\n");
        assertTrue(out.contains("Agreement en line 1"));
        assertEquals(0, proxy.getAbortCode());
    }
}
