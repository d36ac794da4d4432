/*
 * Checks how LocaleManager matches an installer locale to a supported one, parses locale text, and
 * swaps the viewed locale between the installer's and English.
 */
package com.ibm.lex.lap.lapimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class LocaleManagerTest {

    @Test
    public void installerLocaleIsMatchedToASupportedOne() {
        // TAIWAN equals TRADITIONAL_CHINESE and matches on the first pass; CANADA_FRENCH matches
        // plain French on the second; CHINA finds zh_TW only with a country, so it falls to
        // English, as pt_BR does. These expect zh_TW in the default set.
        assertEquals(Locale.TRADITIONAL_CHINESE, new LocaleManager(Locale.TAIWAN).getCurrentLocale());
        assertEquals(Locale.FRENCH, new LocaleManager(Locale.CANADA_FRENCH).getCurrentLocale());
        assertEquals(Locale.ENGLISH, new LocaleManager(Locale.CHINA).getCurrentLocale());
        assertEquals(Locale.ENGLISH, new LocaleManager(new Locale("pt", "BR")).getCurrentLocale());
    }

    @Test
    public void localesAreParsed() {
        assertNull(LocaleManager.parseLocale(null));
        assertNull(LocaleManager.parseLocale(" "));
        assertEquals(Locale.GERMAN, LocaleManager.parseLocale("de"));
        // The hyphen separates just as the underscore does, and a third piece becomes the variant.
        assertEquals(Locale.CANADA_FRENCH, LocaleManager.parseLocale("fr-CA"));
        assertEquals(new Locale("ja", "JP", "JP"), LocaleManager.parseLocale("ja_JP_JP"));
    }

    @Test
    public void aNonEnglishInstallerSwapsWithEnglish() {
        LocaleManager manager = new LocaleManager(Locale.JAPANESE);
        assertTrue(manager.isMultiLocale());
        assertEquals(Locale.ENGLISH, manager.getViewInLocale());
        manager.doSwapLocales();
        assertEquals(Locale.ENGLISH, manager.getCurrentLocale());
        assertEquals(Locale.JAPANESE, manager.getViewInLocale());
        // Swapping changes only the viewed locale; installer output stays Japanese.
        assertEquals(Locale.JAPANESE, manager.getLocaleForInstallerOutput());
        manager.doSwapLocales();
        assertEquals(Locale.JAPANESE, manager.getCurrentLocale());
    }

    @Test
    public void anEnglishInstallerDoesNotSwap() {
        // US matches plain English on the second pass, which is the default, so there is nothing
        // to swap with.
        LocaleManager manager = new LocaleManager(Locale.US);
        assertFalse(manager.isMultiLocale());
        manager.doSwapLocales();
        assertEquals(Locale.ENGLISH, manager.getCurrentLocale());
    }
}
