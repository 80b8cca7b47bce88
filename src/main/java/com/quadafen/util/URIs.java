/*
 * Extracts one query parameter by scanning the raw query, so encoded & and = characters inside
 * values do not split pairs before decoding.
 */
package com.quadafen.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;

/**
 * Helpers for URIs.
 */
public final class URIs {

    private URIs() {
    }

    /** The decoded value of the first query parameter called name, or "" when there is none. */
    public static String parseUriParameter(URI uri, String name) {
        String query = uri.getRawQuery();
        if (query == null) return "";
        // Pairs are checked in order and the first whose undecoded name matches wins. In
        // a=1&b&a=2, name a gives 1 and name b gives the empty string.
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            if (key.equals(name)) {
                return equals < 0 ? "" : decode(pair.substring(equals + 1));
            }
        }
        return "";
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
