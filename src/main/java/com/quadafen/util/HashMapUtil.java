/*
 * Static conversions between map types.
 */
package com.quadafen.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between maps.
 */
public final class HashMapUtil {

    private HashMapUtil() {
    }

    /** A map of the string forms of the values; null values are left out, a null map gives an empty map. */
    public static HashMap<String, String> objectToStringHashmap(Map<String, ?> map) {
        HashMap<String, String> result = new HashMap<>();
        // A null input yields a new empty map, never null.
        if (map == null) return result;
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                // Keys are copied unchanged, so a null key is kept if the input map holds one.
                result.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return result;
    }
}
