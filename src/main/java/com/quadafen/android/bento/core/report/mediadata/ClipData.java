/*
 * Mutable bean for the playing clip, filled through setters and read field by field when video
 * beacons are assembled. Every field starts as null, 0 or false until it is set.
 */
package com.quadafen.android.bento.core.report.mediadata;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The clip (segment) that is playing.
 */
public class ClipData {

    /**
     * Strings are null until set; MediaDataProcessor sends null or empty ones as its placeholders.
     */
    private String mgid;
    private String title;
    private String artist;
    private String owner;
    private String franchise;
    private String seasonN;
    private String episodeN;
    private String linearPubDate;
    private String contentType;
    private String tmsEpisodeId;
    /**
     * Stored in milliseconds but exposed only as whole seconds through getDurationSeconds; it is 0
     * until set.
     */
    private long durationMillis;
    /**
     * Only stored and returned; nothing in this class derives it.
     */
    private boolean last;
    private HashMap<String, Object> customFieldsContextData;

    public String getMgid() { return mgid; }
    public void setMgid(String mgid) { this.mgid = mgid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getFranchise() { return franchise; }
    public void setFranchise(String franchise) { this.franchise = franchise; }
    public String getSeasonN() { return seasonN; }
    public void setSeasonN(String seasonN) { this.seasonN = seasonN; }
    public String getEpisodeN() { return episodeN; }
    public void setEpisodeN(String episodeN) { this.episodeN = episodeN; }
    public String getLinearPubDate() { return linearPubDate; }
    public void setLinearPubDate(String linearPubDate) { this.linearPubDate = linearPubDate; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getTmsEpisodeId() { return tmsEpisodeId; }
    public void setTmsEpisodeId(String tmsEpisodeId) { this.tmsEpisodeId = tmsEpisodeId; }
    public void setDurationMillis(long durationMillis) { this.durationMillis = durationMillis; }
    public boolean isLast() { return last; }
    public void setLast(boolean last) { this.last = last; }
    public HashMap<String, Object> getCustomFieldsContextData() { return customFieldsContextData; }
    /**
     * Keeps the caller's map itself, not a copy, and getCustomFieldsContextData returns that same
     * map, so changes on either side are seen by both. The map may be null.
     */
    public void setCustomFieldsContextData(HashMap<String, Object> data) { this.customFieldsContextData = data; }

    /**
     * Whole seconds, truncated.
     */
    public long getDurationSeconds() {
        // Truncates toward zero: 1999 ms gives 1, 999 ms gives 0, and -1500 ms gives -1.
        return TimeUnit.MILLISECONDS.toSeconds(durationMillis);
    }
}
