/*
 * Keeps numbered string values in a concurrent map and free-form metadata in a plain map handed
 * out directly.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Application-wide values used in ad and tracking URLs, kept in ObjectStore under
 * "UVP.applicationData" (see Util.createApplicationData): 100 partner, 102 PPID, 103 custom ad
 * parameters, 111 tracking opt-out; plus custom metadata whose string values are added to ad
 * URLs.
 */
public final class ApplicationData implements Serializable {

    /**
     * ConcurrentHashMap rejects null values, which is why setMetadata turns null into a removal.
     */
    private final Map<Integer, String> metadata = new ConcurrentHashMap<Integer, String>();
    /**
     * A plain HashMap returned live by getCustomMetadata: callers change it in place, with no
     * locking here.
     */
    private final Map<String, Object> customMetadata = new HashMap<String, Object>();

    public String getMetadata(int key) {
        return metadata.get(key);
    }

    /**
     * A null value removes the key.
     */
    public void setMetadata(int key, String value) {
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
