// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): the impression event
// source of a session.
package com.iab.omid.library.viacom.adsession;

public final class AdEvents {

    public final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * Null sessions are accepted here, unlike OMID, which throws.
     */
    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents(adSession);
    }
}
