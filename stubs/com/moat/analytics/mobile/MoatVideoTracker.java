// Stand-in for Moat's video ad viewability SDK (com.moat.analytics.mobile, not served by any
// registry): it keeps the ad the plugin reports as playing and in which view, and measures nothing.
package com.moat.analytics.mobile;

import android.view.View;

public class MoatVideoTracker {

    private final String partnerCode;
    private String trackedAdId;
    private View adView;

    public MoatVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void trackVideoAd(String adId, View view) {
        trackedAdId = adId;
        adView = view;
    }

    public void stopTracking() {
        trackedAdId = null;
        adView = null;
    }

    public String getTrackedAdId() {
        return trackedAdId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }
}
