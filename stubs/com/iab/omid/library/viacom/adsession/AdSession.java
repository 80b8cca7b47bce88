// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): one measured ad session;
// it only keeps its configuration, context, its ad view and whether it was started or finished.
package com.iab.omid.library.viacom.adsession;

import android.view.View;

public final class AdSession {

    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    private View adView;
    private boolean started;
    private boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        started = !finished;
    }

    public void finish() {
        finished = true;
    }

    public boolean isStarted() {
        return started && !finished;
    }
}
