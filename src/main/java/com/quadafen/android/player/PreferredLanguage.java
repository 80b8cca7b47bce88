/*
 * An immutable holder of one language code.
 */
package com.quadafen.android.player;

import java.util.Locale;

/**
 * The language the user wants captions and audio in; the device's language unless given.
 */
public class PreferredLanguage {

    private final String language;

    public PreferredLanguage() {
        // Locale.getDefault is read once here, so a later locale change does not alter an existing
        // instance.
        this(Locale.getDefault().getLanguage());
    }

    public PreferredLanguage(String language) {
        this.language = language;
    }

    /** The ISO 639 code, such as "en". */
    public String getLanguage() {
        return language;
    }
}
