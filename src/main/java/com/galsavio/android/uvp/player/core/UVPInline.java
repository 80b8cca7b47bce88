package com.galsavio.android.uvp.player.core;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

/**
 * UVPInline - This class represents the Generic UVP Player that can be used by various API or UI features.
 */

public final class UVPInline implements UVPInlineInterface, EventHandlerInterface {
    /**
     * MAX_REDIRECTS - Maximum number of redirects allowed for the player.
     */
    private static final int MAX_REDIRECTS = 4;
    /**
     * TAG - Contains the Package level Class/method name for identification in the Android Logs.
     */
    private static final String TAG = UVPInline.class.getName();
    /**
     * thisInstance - Holds the reference to this class.
     */
    private final UVPInline thisInstance = this;
    /**
     * playerId - player Identifier
     */
    private String playerId;
    /**
     * surfaceView - Supplied by the Application.
     */
    private View surfaceView;

    /**
     * Getter
     *
     * @return playerId ATTRIBUTE
     */
    public String getPlayerId() {
        return (playerId);
    }

    /**
     * Binds this instance to a player and a supported surface, then loads the player
     *
     * @param playerId, surfaceView PARAMETERS
     */
    protected void initialize(String playerId, View surfaceView) {
        // Set first because loadPlayer and preparePlayer look up video data through this field.
        this.playerId = playerId;

        // Applied even when no video data exists and no player gets loaded.
        UVPAPI.getInstance().setMaxRedirects(playerId, MAX_REDIRECTS);

        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            // Only these three view types are accepted. Any other view, or null, leaves
            // surfaceView unset and loads nothing.
            if (surfaceView instanceof SphericalSurfaceView) {
                this.surfaceView = surfaceView;
                loadPlayer();
            } else if (surfaceView instanceof SurfaceView) {
                this.surfaceView = surfaceView;
                loadPlayer();
            } else if (surfaceView instanceof TextureView) {
                this.surfaceView = surfaceView;
                loadPlayer();
            }
        }
    }

    /**
     * Method to create a UVPInline instance
     *
     * @param playerId, surfaceView PARAMETERS
     */
    @Override
    public void createInstance(String playerId, View surfaceView) {
        initialize(playerId, surfaceView);
    }

    /**
     * pauseInstance - Moves the player to the background.
     *
     * @param playerId PARAMETERS
     */
    public void pauseInstance(String playerId) {
        try {
            // Failures are logged only in debug mode and otherwise swallowed.
            UVPAPI.getInstance().setBackground(playerId, true, true, false);
        } catch (UVPAPIException ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (11): ", ex.getMessage()));
        }
    }

    /**
     * resumeInstance - Brings the player back to the foreground and reloads it.
     *
     * @param playerId PARAMETERS
     */
    @Override
    public void resumeInstance(String playerId) {
        try {
            UVPAPI.getInstance().setBackground(playerId, false, true, false);
        } catch (UVPAPIException ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (12): ", ex.getMessage()));
        }
        // Runs even if setBackground threw.
        loadPlayer();
    }

    /**
     * Sets a new surface, brings the player back to the foreground and reloads it.
     *
     * @param playerId, surfaceView PARAMETERS
     */
    @Override
    public void resumeInstance(String playerId, View surfaceView) {
        try {
            // Assigned before the call so the new surface is kept even if setBackground throws.
            this.surfaceView = surfaceView;
            UVPAPI.getInstance().setBackground(playerId, false, false, false);
        } catch (UVPAPIException ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (14): ", ex.getMessage()));
        }
        loadPlayer();
    }

    /**
     * destroyInstance - Releases the player and removes it.
     *
     * @param playerId PARAMETERS
     */
    @Override
    public void destroyInstance(String playerId) {
        // Release must come before clearing the registration, because releasePlayer finds the
        // player through Util.getPlayer(playerId).
        releasePlayer();
        Util.setPlayer(playerId, null);
    }

    /**
     * getSurfaceDimensions - Will return an array containing the width and height of the current surface view
     */
    public int[] getSurfaceDimensions() {
        // Index 0 is width and 1 is height. Both stay 0 when there is no surface or it is of
        // another type.
        int[] lst = new int[2];
        if (surfaceView != null) {
            if (surfaceView instanceof SphericalSurfaceView) {
                lst[0] = surfaceView.getWidth();
                lst[1] = surfaceView.getHeight();
            } else if (surfaceView instanceof SurfaceView) {
                lst[0] = surfaceView.getWidth();
                lst[1] = surfaceView.getHeight();
            } else if (surfaceView instanceof TextureView) {
                lst[0] = surfaceView.getWidth();
                lst[1] = surfaceView.getHeight();
            }
        }
        return (lst);
    }

    /**
     * loadPlayer - Prepares the player when video data with a content URI is available.
     */
    private void loadPlayer() {
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

        if (videoData != null && videoData.getContentUri() != null) {
           // Always passes true, so auto-play content starts playing rather than pausing.
           preparePlayer(true);
        }
    }
    /**
     * preparePlayer - Will prepare the media player.
     * @param isRelease whether auto-play content starts playing (true) or stays paused (false)
     */
    protected void preparePlayer(boolean isRelease) {
        try {
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                // Test for Low-Latency
                if (CustomPlayerAPI.getInstance().useCustomPlayer(playerId))
                    return;

                // Reached only when no custom player took over. That path returns before
                // subscribing, initializing or attaching the surface. Subscribing before
                // initialize means no type 15 or 10 event raised from then on is missed.
                UVPAPI.getInstance().subscribeToEvents(playerId, this, 15, 10);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Initialize: " + videoData.getContentUri());
                UVPAPI.getInstance().initialize(playerId, videoData);
                if (surfaceView != null)
                    UVPAPI.getInstance().setVideoSurface(playerId, surfaceView);

                // A saved position above 0 is restored before play or pause. A position of 0 skips
                // the seek.
                if (Util.getPlayerPosition(playerId) > 0)
                    Util.seekToInternal(playerId, Util.getPlayerPosition(playerId), false);

                preparePlayerInternal(playerId, videoData, isRelease);

            }
        } catch (Exception ex) {
            // Logged even outside debug mode, then reported to PlayListManager rather than thrown.
            LogManager.getInstance().error(TAG, "Exception.preparePlayer: " + ex.getMessage());
            PlayListManager.getInstance().setException(playerId,
                    "Playback Error", ex.getMessage(), new PlaybackException(ex.getMessage(), ex), 11);
        }

    }

    private void preparePlayerInternal(String playerId, VideoPlayer.VideoData videoData, boolean isReset) throws UVPAPIException {

        // Auto-play content plays when isReset is true and pauses when it is false. Non-auto-play
        // content is always paused.
        if (videoData.isAutoPlay()) {
            if (isReset)
                UVPAPI.getInstance().play(playerId, false);
            else
                UVPAPI.getInstance().pause(playerId, false);
        } else {
            UVPAPI.getInstance().pause(playerId, false);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, "Non-Auto Play: " + videoData.getContentUri());
        }
    }

    /**
     * releasePlayer - Releases the player resources, unsubscribes from events and clears the surface.
     */
    protected void releasePlayer() {
        // Unsubscribing and clearing the surface happen even when no player is registered.
        VideoPlayer player = Util.getPlayer(playerId);
        if (player != null) {
            player.release();
        }
        UVPAPI.getInstance().unSubscribeFromEvents(playerId, this);
        UVPAPI.getInstance().clearVideoSurface(playerId);

        Util.destroy(playerId);
        // Cleared so getSurfaceDimensions returns {0, 0} afterwards.
        surfaceView = null;
    }

    /**
     * onEvent - Called whenever an event is received from a registered player instance.
     */
    @Override
    public void onEvent(UVPEvent event) {
        // Events from other players are ignored.
        if (!event.getPlayerId().equals(this.playerId))
            return;

        int eventStatus = event.getType();

        switch (eventStatus) {
            // Only the two event types subscribed to in preparePlayer stop the player.
            case 10:
            case 15: {
                UVPAPI.getInstance().stop(playerId, false);
                break;
            }
        }
    }
}
