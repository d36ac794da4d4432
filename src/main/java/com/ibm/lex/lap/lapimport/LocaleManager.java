package com.ibm.lex.lap.lapimport;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Knows the locales the license files come in, the installer's locale and the locale the license
 * is being viewed in.
 */
public class LocaleManager implements LAPConstants {

    private static final Hashtable LANGUAGE_SETS = new Hashtable();

    static {
        LANGUAGE_SETS.put(LANGUAGE_SET_3_NAME, new Locale[] { Locale.ENGLISH,
                Locale.GERMAN, Locale.FRENCH });
        LANGUAGE_SETS.put(LANGUAGE_SET_4_NAME, new Locale[] { Locale.ENGLISH,
                Locale.GERMAN, Locale.FRENCH, Locale.JAPANESE });
        LANGUAGE_SETS.put(LANGUAGE_SET_5_NAME, new Locale[] { Locale.ENGLISH,
                Locale.GERMAN, Locale.FRENCH, Locale.JAPANESE,
                Locale.TRADITIONAL_CHINESE });
    }

    private static Locale[] supportedLocales = (Locale[]) LANGUAGE_SETS
            .get(DEFAULT_LANGUAGE_SET);

    private Locale installerLocale;
    private Locale currentLocale;

    /**
     * @param installerLocale the installer's locale, null for the JVM's default
     */
    public LocaleManager(Locale installerLocale) {
        if (installerLocale == null) {
            installerLocale = Locale.getDefault();
        }
        this.installerLocale = getSupportedLocale(installerLocale);
        currentLocale = this.installerLocale;
    }

    /**
     * Puts the named language set in force, where overriding is allowed and the name is one of
     * the override sets.
     * 
     * @return whether the set is now in force
     */
    public static boolean setSupportedLanguages(String name) {
        if (!ALLOW_LANGUAGE_SET_OVERRIDE
                || !Arrays.asList(OVERRIDE_LANGUAGE_SETS).contains(name)) {
            return false;
        }
        supportedLocales = (Locale[]) LANGUAGE_SETS.get(name);
        return true;
    }

    public static Locale[] getSupportedLocales() {
        return supportedLocales;
    }

    /**
     * Parses "ll", "ll_CC" or "ll_CC_variant"; "-" is taken as a separator too.
     * 
     * @return the locale, or null for null or blank text
     */
    public static Locale parseLocale(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        String[] parts = text.trim().split("[_-]", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * The supported locale equal to the given one, else the supported one of its language with
     * no country, else the default locale.
     */
    private static Locale getSupportedLocale(Locale locale) {
        for (int i = 0; i < supportedLocales.length; i++) {
            if (supportedLocales[i].equals(locale)) {
                return supportedLocales[i];
            }
        }
        for (int i = 0; i < supportedLocales.length; i++) {
            if (supportedLocales[i].getLanguage().equals(locale.getLanguage())
                    && supportedLocales[i].getCountry().length() == 0) {
                return supportedLocales[i];
            }
        }
        return DEFAULT_LOCALE;
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    /**
     * @return true when the installer's locale is not the default (English) one, so the user can
     *         switch between the two
     */
    public boolean isMultiLocale() {
        return !installerLocale.equals(DEFAULT_LOCALE);
    }

    /**
     * @return the one of the installer's and the default locale that is not being viewed
     */
    public Locale getViewInLocale() {
        return currentLocale.equals(installerLocale) ? DEFAULT_LOCALE : installerLocale;
    }

    public void doSwapLocales() {
        if (isMultiLocale()) {
            currentLocale = getViewInLocale();
        }
    }

    public Locale getLocaleForInstallerOutput() {
        return installerLocale;
    }
}
