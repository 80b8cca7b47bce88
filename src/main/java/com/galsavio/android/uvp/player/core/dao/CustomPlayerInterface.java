package com.galsavio.android.uvp.player.core.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;

import java.util.List;

/**
 * <code>CustomPlayerInterface</code> interface should be implemented if you need
 * to build a custom player to integrate with the underlying layer of the SDK.
 */
abstract public interface CustomPlayerInterface {

    /**
     * Custom player version.
     * 
     * @return Custom player version.
     */
    public String getVersion();

    /**
     * Minimum SDK required by the player.
     * 
     * @return Minimum SDK
     */
    public int getMinSdk();

    /**
     * Content types supported by the player.
     * 
     * @return List of supported CONTENT_TYPES
     */
    public List<Integer> getSupportedContentTypes();

    /**
     * Initialize to play video asset.
     * 
     * @param videoUrl
     *            the url pointing to the asset.
     * @param videoData
     *            the video data of the asset.
     */
    public void initialize(String videoUrl, VideoPlayer.VideoData videoData);

    /**
     * Start playback.
     * 
     * @param playWhenReady
     *            Start playback if ready
     */
    public void setPlayWhenReady(boolean playWhenReady);

    /**
     * Seek to location in the video.
     * 
     * @param positionMs
     *            seek position in milliseconds
     */
    public void seekTo(long positionMs);

    /**
     * Release resources used by underlying UI components.
     */
    public void release();

    /**
     * Get current position in video.
     * 
     * @return Current position in video
     */
    public long getPosition();

    /**
     * Get video duration.
     * 
     * @return Duration.
     */
    public long getDuration();

    /**
     * Mute the player.
     * 
     * @param muted
     *            True for mute else false.
     */
    public void setMute(boolean muted);

    /**
     * Check whether player is muted or not.
     * 
     * @return True if mute is on else false.
     */
    public boolean isMuted();

    /**
     * Current player state.
     * 
     * @return True if video is playing else false.
     */
    public boolean isPlaying();

    /**
     * Set background for views on which video is played.
     * 
     * @param isBackground
     *            True if the player is in the background.
     */
    public void setBackground(boolean isBackground);

    /**
     * Check if video has captions.
     * 
     * @return True if content has captions
     */
    public boolean hasCaptions();

    /**
     * Set separate playback volume for video, if possible.
     * 
     * @param rightVolume
     *            Right channel volume.
     * @param leftVolume
     *            Left channel volume.
     */
    public void setVolume(int rightVolume, int leftVolume);
}
