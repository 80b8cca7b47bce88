/*
 * Bundles one ad's Open Measurement AdSession with the AdEvents and VideoEvents made for it.
 * OMPluginBinding registers the ad view on it, starts it when the ad starts and finishes it when
 * the ad ends, while the getters hand out the event objects.
 */
package com.quadafen.android.player.plugin.openmeasurement;

import android.view.View;

import com.iab.omid.library.viacom.adsession.AdEvents;
import com.iab.omid.library.viacom.adsession.AdSession;
import com.iab.omid.library.viacom.adsession.video.VideoEvents;

/**
 * One ad's Open Measurement session with its event sources; started when the ad starts and
 * finished when it ends.
 */
class OMAdSessionAdapter {

    private final AdSession session;
    private final AdEvents adEvents;
    private final VideoEvents videoEvents;

    OMAdSessionAdapter(AdSession session, AdEvents adEvents, VideoEvents videoEvents) {
        this.session = session;
        this.adEvents = adEvents;
        this.videoEvents = videoEvents;
    }

    /**
     * OMPluginBinding registers the view before calling start().
     */
    void registerAdView(View adView) {
        session.registerAdView(adView);
    }

    void start() {
        session.start();
    }

    void finish() {
        session.finish();
    }

    AdEvents getAdEvents() {
        return adEvents;
    }

    VideoEvents getVideoEvents() {
        return videoEvents;
    }
}
