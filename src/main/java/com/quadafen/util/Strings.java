/*
 * Formats with the US locale so number output does not change with the device's settings, and
 * checks strings against a language-tag regular expression.
 */
package com.quadafen.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String formatting that does not depend on the device's language, and language-tag checks.
 */
public final class Strings {

    /**
     * A BCP-47 language tag: a 2-3 letter language (or 4-8 letters), then optional script,
     * region and variant subtags, such as "en", "en-US", "zh-Hant-TW" or "es-419".
     */
    private static final Pattern BCP47 = Pattern.compile(
            "^(?:[A-Za-z]{2,3}(?:-[A-Za-z]{3}){0,3}|[A-Za-z]{4,8})"
                    + "(?:-[A-Za-z]{4})?"
                    + "(?:-(?:[A-Za-z]{2}|[0-9]{3}))?"
                    + "(?:-(?:[A-Za-z0-9]{5,8}|[0-9][A-Za-z0-9]{3}))*$");

    private Strings() {
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps a value such as 1.5 from rendering as 1,5 on devices whose locale uses a
        // decimal comma.
        return String.format(Locale.US, format, args);
    }

    public static boolean isValidBcp47LanguageCode(String code) {
        // Null gives false instead of reaching the matcher; matches() requires the whole string to
        // fit the pattern.
        return code != null && BCP47.matcher(code).matches();
    }
}
