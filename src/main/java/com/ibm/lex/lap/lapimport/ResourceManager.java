package com.ibm.lex.lap.lapimport;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the texts of the resource bundle, in the locale being viewed or in a given one.
 */
public class ResourceManager {

    private LocaleManager localeManager;

    public ResourceManager(LocaleManager localeManager) {
        this.localeManager = localeManager;
    }

    public String getText(String key) {
        return getText(key, localeManager.getCurrentLocale());
    }

    /**
     * Falls back to the base bundle, never to the JVM's default locale.
     */
    public String getText(String key, Locale locale) {
        return ResourceBundle.getBundle(LAPConstants.RES_BUNDLE_NAME, locale,
                ResourceBundle.Control.getNoFallbackControl(
                        ResourceBundle.Control.FORMAT_DEFAULT)).getString(key);
    }
}
