/*
 * Mutable bean describing the content item, filled through setters and read when video beacons are
 * built.
 */
package com.quadafen.android.bento.core.report.mediadata;

import com.quadafen.android.bento.core.constants.VideoVars;

import java.util.concurrent.TimeUnit;

/**
 * The content item (episode, playlist, movie, live stream...) that the playing clip belongs to.
 */
public class ContentItemData {

    private String mgid;
    /**
     * The default is non-empty, so MediaDataProcessor's null-or-empty fallback doesn't apply, and
     * this text is sent as the playlist title unless a title is set.
     */
    private String title = "PLAYLIST_TITLE_UNSET";
    /**
     * Null until set; MediaDataProcessor treats every type except MONOLITHIC, null included, as
     * segmented content.
     */
    private VideoVars.ContentType contentType;
    private boolean authRequired;
    private String streamType;
    /**
     * Sent as its decimal string, so an unset length is sent as "0".
     */
    private int playlistLength;
    private long durationMillis;

    public String getMgid() { return mgid; }
    public void setMgid(String mgid) { this.mgid = mgid; }
    /**
     * "PLAYLIST_TITLE_UNSET" while no title was given.
     */
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public VideoVars.ContentType getContentType() { return contentType; }
    public void setContentType(VideoVars.ContentType contentType) { this.contentType = contentType; }
    public boolean isAuthRequired() { return authRequired; }
    public void setAuthRequired(boolean authRequired) { this.authRequired = authRequired; }
    public String getStreamType() { return streamType; }
    public void setStreamType(String streamType) { this.streamType = streamType; }
    public int getPlaylistLength() { return playlistLength; }
    public void setPlaylistLength(int playlistLength) { this.playlistLength = playlistLength; }
    public void setDurationMillis(long durationMillis) { this.durationMillis = durationMillis; }

    /**
     * Whole seconds, truncated.
     */
    public long getDurationSeconds() {
        // Truncates, so 90500 ms gives 90; it is 0 when the duration was never set.
        return TimeUnit.MILLISECONDS.toSeconds(durationMillis);
    }
}
