/*
 * Holds session values under integer keys and a separate string-keyed custom map. setMetadata
 * treats null as a removal, and getCustomMetadata hands out the live map.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values of the current user session, kept in ObjectStore under "UVP.sessionData" (see
 * Util.createSessionData), plus custom metadata whose string values are added to ad URLs.
 */
public final class SessionData implements Serializable {

    /**
     * ConcurrentHashMap rejects null values. This is why setMetadata turns a null value into a
     * remove instead of a put.
     */
    private final Map<Integer, Object> metadata = new ConcurrentHashMap<Integer, Object>();
    /**
     * A plain HashMap that is returned directly, so callers add and remove custom entries on it in
     * place.
     */
    private final Map<String, Object> customMetadata = new HashMap<String, Object>();

    /**
     * Returns null both for an absent key and after the key was cleared.
     */
    public Object getMetadata(int key) {
        return metadata.get(key);
    }

    /**
     * A null value removes the key.
     */
    public void setMetadata(int key, Object value) {
        if (value == null) {
            metadata.remove(key);
        } else {
            metadata.put(key, value);
        }
    }

    public Map<String, Object> getCustomMetadata() {
        return customMetadata;
    }
}
