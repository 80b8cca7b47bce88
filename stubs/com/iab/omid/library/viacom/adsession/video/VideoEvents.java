// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): the video event source of
// a session.
package com.iab.omid.library.viacom.adsession.video;

import com.iab.omid.library.viacom.adsession.AdSession;

public final class VideoEvents {

    public final AdSession adSession;

    private VideoEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * Null sessions are accepted here; OMID throws.
     */
    public static VideoEvents createVideoEvents(AdSession adSession) {
        return new VideoEvents(adSession);
    }
}
