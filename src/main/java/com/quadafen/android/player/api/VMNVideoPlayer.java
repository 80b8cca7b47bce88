/*
 * Declares the full player that apps use. loadSession starts a session; after that, play state,
 * position and view are set directly, and events reach registered delegates. The ad error codes
 * share one display string, so the viewer reads the same text for every ad failure while the code
 * name and log message tell the causes apart. exceptionWithContext builds errors that carry the
 * current content's context, and clear() empties the player without ending it.
 */
package com.quadafen.android.player.api;

import android.view.View;

import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.plugin.VMNPlayerPlugin;
import com.quadafen.android.player.tracks.Track;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

import java.util.List;
import java.util.Map;

/**
 * A video player: it loads a content session, plays and pauses it, seeks, shows it in a view, and
 * reports what happens to its registered delegates.
 */
public interface VMNVideoPlayer extends Delegator<VMNPlayerDelegate>, AutoCloseable {

    /** Failures of the ad integrations; all show the ad error string. */
    ErrorCode GENERAL_AD_ERROR = new ErrorCode("GENERAL_AD_ERROR", "Ad error", R.string.ad_error);
    /**
     * Each code pairs a name, a log message and a string resource.
     */
    ErrorCode AD_CONFIG_ERROR = new ErrorCode("AD_CONFIG_ERROR", "Ad configuration is not usable", R.string.ad_error);
    ErrorCode AD_REQUEST_ERROR = new ErrorCode("AD_REQUEST_ERROR", "Ad request failed", R.string.ad_error);
    ErrorCode AD_REQUEST_TIMEOUT = new ErrorCode("AD_REQUEST_TIMEOUT", "Ad request timed out", R.string.ad_error);
    ErrorCode AD_PLAYBACK_ERROR = new ErrorCode("AD_PLAYBACK_ERROR", "Ad could not be played", R.string.ad_error);

    /**
     * Returns nothing, so the outcome of a load is learned through delegates or the getters below.
     */
    void loadSession(VMNContentSession session);

    Optional<VMNContentItem> getCurrentContentItem();

    /** The current session with the current playhead, when something is loaded. */
    Optional<VMNContentSession> getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean willPlayWhenReady();

    /**
     * Takes the same PlayheadPosition type that delegates receive, so a position from a callback
     * can be passed straight back.
     */
    void setPosition(PlayheadPosition position);

    PlayheadPosition getPosition();

    /** An empty view sends the player to the background. */
    void setView(Optional<View> view);

    /**
     * Redeclared from Delegator with the delegate type fixed to VMNPlayerDelegate.
     */
    @Override
    void registerDelegate(VMNPlayerDelegate delegate);

    @Override
    void unregisterDelegate(VMNPlayerDelegate delegate);

    /** What a plugin made for this player, if the plugin is active on it. */
    Optional<VMNPlayerPlugin.PlayerPluginBinding<?>> bindingFor(VMNPlayerPlugin<?> plugin);

    /**
     * The same signal type that ContentPlayer exposes.
     */
    StickySignal<Map<Track.Type, List<Track>>> getAvailableTracksSignal();

    /** The viewer asked for the running ad's "learn more" page. */
    void learnMoreClicked();

    /** A PlayerException of that code and cause, carrying the current content's context. */
    PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause);

    /** Stops playback and drops what is loaded; the player can load again. */
    void clear();

    /**
     * The final close, redeclared from AutoCloseable without a checked exception, as opposed to
     * clear().
     */
    @Override
    void close();
}
