/*
 * Offers one null-safe check that a string has at least one character; whitespace-only strings
 * count as defined.
 */
package com.quadafen.util;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for a string that is not null and not empty. */
    public static boolean isDefined(String value) {
        return value != null && !value.isEmpty();
    }
}
