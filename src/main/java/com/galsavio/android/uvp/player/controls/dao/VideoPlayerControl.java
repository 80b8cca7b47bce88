/*
 * Binds a player id to the resume call so callers need not pass the id each time.
 */
package com.galsavio.android.uvp.player.controls.dao;

import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

/**
 * The playback control of one player, cached in ObjectStore under
 * "UVP.videoPlayer.controlLogic_" plus the player id (see Util.getPlayerControls).
 */
public final class VideoPlayerControl {

    /**
     * Every call goes to the player with this id.
     */
    private final String playerId;

    public VideoPlayerControl(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Moves playback to a saved position (ms) of the content, without ad checks, as a resume
     * rather than a user seek.
     */
    public void resume(int position) {
        UVPAPI.getInstance().seekToWithoutAdCheck(playerId, position, false);
    }
}
