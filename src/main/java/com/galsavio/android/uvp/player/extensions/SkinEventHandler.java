/*
 * Bridges a skinned player UI to UVPAPI for a single player id. The UIHandler methods delegate
 * play, pause, stop, position, duration and isPlaying to UVPAPI. onEvent keeps only the error
 * events of this player and forwards them to the host's error handler. setViewsForAdProviders
 * finds the ad container in the view tree and registers it with UVPAPI. API failures become -1,
 * false or a non-critical error instead of propagating.
 */
package com.galsavio.android.uvp.player.extensions;

import android.view.View;
import android.view.ViewGroup;

import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.ui.UIHandler;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

/**
 * The handler UVPAPI.playWithDecor returns for a skinned player: it plays, stops and reports
 * position and duration through UVPAPI for its player, hands errors to the host's
 * UIConfig.errorHandler, and gives the ad providers the ad container named by
 * UIConfig._adContainer.
 */
public final class SkinEventHandler extends UIHandler implements EventHandlerInterface {

    /**
     * Every UVPAPI call and event filter uses this id. A null id would make onEvent throw.
     */
    private final String playerId;
    private final View playerView;
    /**
     * Supplies the ad container id and the optional error handler that onEvent and play report to.
     */
    private final UIConfig config;

    public SkinEventHandler(String playerId, View playerView, EventHandlerInterface listener, UIConfig config,
                            ResourceConfigurationInterface resource) {
        this.playerId = playerId;
        this.playerView = playerView;
        // The host's listener and the resource are subscribed and queued by playWithDecor itself.
        this.config = config;
    }

    /**
     * The ad container is looked up from the player view's root by the id in UIConfig; with no
     * id, or when the id is not a ViewGroup, the providers keep the container derived from the
     * surface.
     */
    public void setViewsForAdProviders() {
        // A zero container id is treated as unset, and a missing player view makes the lookup
        // impossible, so both skip registration.
        if (config._adContainer == 0 || playerView == null) return;
        // Searching from the root view finds the container anywhere in the window's hierarchy, not
        // only inside the player view.
        View container = playerView.getRootView().findViewById(config._adContainer);
        if (container instanceof ViewGroup) {
            UVPAPI.getInstance().setAdContainer(playerId, (ViewGroup) container);
        }
    }

    @Override
    public void onEvent(UVPEvent event) {
        // Events of other players and null events are dropped, so one handler per player can
        // subscribe to the shared stream.
        if (event == null || !playerId.equals(event.getPlayerId())) return;
        // Only error events carrying a UVPError reach the host. Without an errorHandler, errors
        // are not reported here.
        if (event.getType() == UVPEvent.EVENT_ERROR && event.getValue() instanceof UVPError && config.errorHandler != null) {
            config.errorHandler.onError((UVPError) event.getValue());
        }
    }

    @Override
    public long getPosition() {
        try {
            return UVPAPI.getInstance().getContentPosition(playerId);
        } catch (UVPAPIException e) {
            // -1 is returned when UVPAPI throws for this player id.
            return -1;
        }
    }

    @Override
    public long getDuration() {
        // Unlike getPosition, this call has no fallback value and returns whatever
        // UVPAPI.getDuration gives.
        return UVPAPI.getInstance().getDuration(playerId);
    }

    @Override
    public void play(boolean shouldPlayFlag) {
        try {
            if (shouldPlayFlag) {
                UVPAPI.getInstance().play(playerId, true);
            } else {
                UVPAPI.getInstance().pause(playerId, true);
            }
        } catch (UVPAPIException e) {
            // A failed play or pause is reported as a non-critical UVPError carrying the exception
            // message. Without an errorHandler the failure is silent.
            if (config.errorHandler != null) {
                config.errorHandler.onError(new UVPError(UVPError.ERROR_CLASS_NON_CRITICAL, "API Error", e.getMessage(), e, 12));
            }
        }
    }

    @Override
    public void stop() {
        // Delegates straight to UVPAPI with false as the second argument.
        UVPAPI.getInstance().stop(playerId, false);
    }

    @Override
    public boolean isPlaying() {
        try {
            return UVPAPI.getInstance().isPlaying(playerId);
        } catch (UVPAPIException e) {
            // A UVPAPI failure is reported as not playing.
            return false;
        }
    }
}
