/*
 * Attaches Open Measurement to one player through a DelegateManager. When an ad begins and the
 * session manager is active, the manager's session for that ad is registered on the current view,
 * started and kept in running; when the ad ends, it is removed and finished. close() unregisters
 * the delegate first and then finishes every session still running.
 */
package com.quadafen.android.player.plugin.openmeasurement;

import android.view.View;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.AdPod;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Open Measurement on one player: while the session manager is active, each ad that starts gets
 * its measurement session, finished when the ad ends.
 */
class OMPluginBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<OMPluginBinding> {

    /** Makes the measurement session of an ad. */
    interface AdSessionManager {
        boolean isActive();

        Optional<OMAdSessionAdapter> getSession(Ad forAd);
    }

    private final DelegateManager delegateManager = new DelegateManager();
    /**
     * Holds only ads whose session was started; an ad end with no entry here is ignored.
     */
    private final Map<Ad, OMAdSessionAdapter> running = new HashMap<>();
    /**
     * Empty until setView; a view set later is not registered on sessions that are already
     * running.
     */
    private Optional<? extends View> adView = Optional.empty();

    OMPluginBinding(VMNVideoPlayer player, AdSessionManager sessionManager) {
        delegateManager.register(player, new VMNPlayerDelegateBase() {
            @Override
            public void didBeginAdInstance(PreparedContentItem.Data data, AdPod adPod, Ad adPlaying) {
                // With an inactive manager the ad gets no session, and its end finds nothing to
                // finish.
                if (sessionManager.isActive()) {
                    sessionManager.getSession(adPlaying).with(session -> {
                        // The view is registered before the session starts, and only if a view is
                        // set.
                        adView.with(session::registerAdView);
                        session.start();
                        running.put(adPlaying, session);
                    });
                }
            }

            @Override
            public void didEndAdInstance(PreparedContentItem.Data data, AdPod adPod, Ad adPlaying, boolean complete) {
                final OMAdSessionAdapter session = running.remove(adPlaying);
                if (session != null) {
                    session.finish();
                }
            }
        });
    }

    @Override
    public OMPluginBinding getInterface() {
        return this;
    }

    /** The view the ads play in; the sessions measure what is shown there. */
    @Override
    public void setView(Optional<? extends View> view) {
        adView = view;
    }

    Optional<? extends View> getAdView() {
        return adView;
    }

    @Override
    public void close() {
        // Unregistering first stops new sessions from starting while the running ones are being
        // finished.
        delegateManager.close();
        for (OMAdSessionAdapter session : running.values()) {
            session.finish();
        }
        running.clear();
    }
}
