/*
 * Collects tracking URLs in lists keyed by integer event type. Lists are created lazily, and URLs
 * are appended in call order with duplicates kept. Only calls made with the internal key are
 * stored. VideoAd.addTracking uses addAll to append another set's URLs into this one.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tracking URLs of an ad, by event type (0 start, 1 first quartile, 2 midpoint, 3 third
 * quartile, 4 complete, 5 ..., 6 click tracking, 7 impression, 8 error...), in the order added.
 */
public final class VideoAdTracking implements Serializable {

    /**
     * Event type maps to its URLs in insertion order. A type has no entry until its first URL is
     * added.
     */
    private final Map<Integer, List<String>> urls = new HashMap<Integer, List<String>>();

    public void addUrl(String internalKey, int type, String url) {
        // A wrong key or a null URL is dropped silently, with no exception.
        if (internalKey == null || !internalKey.equals(Util.getInternalMethodKeyTag()) || url == null) {
            return;
        }
        List<String> list = urls.get(type);
        if (list == null) {
            list = new ArrayList<String>();
            urls.put(type, list);
        }
        list.add(url);
    }

    /**
     * Null when no URL of that type was added.
     */
    public List<String> getUrls(int type) {
        // Returns the live list, so callers can change the stored URLs through it.
        return urls.get(type);
    }

    /**
     * Package-private so that only dao classes merge sets. Each URL goes through addUrl with the
     * internal key, so the same null rule applies and the URLs are appended after any existing
     * ones.
     */
    void addAll(VideoAdTracking other) {
        for (Map.Entry<Integer, List<String>> entry : other.urls.entrySet()) {
            for (String url : entry.getValue()) {
                addUrl(Util.getInternalMethodKeyTag(), entry.getKey(), url);
            }
        }
    }
}
