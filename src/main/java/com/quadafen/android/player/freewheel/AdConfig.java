/*
 * Reads a content item's ad settings from the JSON text of its player configuration and keeps them
 * as immutable values. from parses the whole configuration and takes its "freewheel" object. It
 * falls back to an empty object when the configuration is absent, is not JSON or has no such
 * object, so every getter then returns an empty string or 0 rather than failing.
 */
package com.quadafen.android.player.freewheel;

import com.quadafen.android.player.model.VMNContentItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FreeWheel settings of a content item, read from the "freewheel" object of its player
 * configuration: the ad server and network, the player profile and site section of the request, and
 * how long after a watched break no preroll plays (timeSinceLastAd, in milliseconds). A setting the
 * configuration leaves out is empty (0 for numbers).
 */
public class AdConfig {

    /**
     * Key of the object within the player configuration that holds every setting read here.
     */
    private static final String SECTION = "freewheel";

    private final String serverUrl;
    private final int networkId;
    private final String profile;
    private final String siteSection;
    private final long timeSinceLastAd;

    public AdConfig(String serverUrl, int networkId, String profile, String siteSection, long timeSinceLastAd) {
        this.serverUrl = serverUrl;
        this.networkId = networkId;
        this.profile = profile;
        this.siteSection = siteSection;
        this.timeSinceLastAd = timeSinceLastAd;
    }

    /** A configuration that is not JSON counts as one without settings. */
    public static AdConfig from(VMNContentItem item) {
        JSONObject section;
        try {
            final String config = item.getPlayerConfig();
            // A null configuration goes straight to an empty object. optJSONObject gives null when
            // the key is missing or its value is not an object, and that null is replaced below.
            section = config == null ? new JSONObject() : new JSONObject(config).optJSONObject(SECTION);
        } catch (JSONException e) {
            section = null;
        }
        if (section == null) {
            section = new JSONObject();
        }
        // The opt getters never throw: a missing or non-numeric networkId or timeSinceLastAd
        // becomes 0, and a missing string becomes the given empty default.
        return new AdConfig(section.optString("server", ""),
                            section.optInt("networkId"),
                            section.optString("profile", ""),
                            section.optString("siteSection", ""),
                            section.optLong("timeSinceLastAd"));
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getProfile() {
        return profile;
    }

    public String getSiteSection() {
        return siteSection;
    }

    public long getTimeSinceLastAd() {
        return timeSinceLastAd;
    }
}
