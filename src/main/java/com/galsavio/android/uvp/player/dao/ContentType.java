/*
 * Resolves a media URL to a content-type code by substring matching against registered tokens.
 * addToken lowercases each token and accepts calls only with the library's internal key. getType
 * lowercases the URL and cuts off the query and fragment before matching, so lookups ignore case.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps URL tokens (file extensions such as ".m3u8") to content types: 0 DASH, 1 HLS, 2 other
 * (progressive). Kept in ObjectStore under "UVP.contentTypeMap".
 */
public final class ContentType implements Serializable {

    /**
     * The linked map keeps insertion order, so when several tokens occur in one path the earliest
     * registered token wins. Re-adding an existing token changes its type but keeps its original
     * position.
     */
    private final Map<String, Integer> tokens = new LinkedHashMap<String, Integer>();

    /**
     * Registers tokens for a type; only the library's own calls (internal key) are taken.
     */
    public void addToken(String internalKey, int type, String... tokenList) {
        if (internalKey == null || !internalKey.equals(Util.getInternalMethodKeyTag()) || tokenList == null) {
            return;
        }
        for (String token : tokenList) {
            // Null tokens are skipped one by one, so the rest of the list is still registered.
            if (token != null) tokens.put(token.toLowerCase(), type);
        }
    }

    /**
     * The type of the first token found in the URL's path (query and fragment left out, case
     * ignored), or -1 when none matches.
     */
    public int getType(String url) {
        if (url == null) return -1;
        String path = url.toLowerCase();
        // The query is cut before the fragment: "a/B.MPD?x=.m3u8#f" becomes "a/b.mpd", so a token
        // that appears only in the query or fragment never matches.
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        for (Map.Entry<String, Integer> entry : tokens.entrySet()) {
            // This is a substring match, not a suffix match: ".m3u8" also matches "x.m3u8/seg".
            if (path.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return -1;
    }
}
