/*
 * A plain mutable record: only the type is final, and every other field starts at 0 or null until
 * a setter fills it. Nothing here checks values or ties fields to the type, so a reader should
 * look at getType before using the DASH fields or the WebVTT fields.
 */
package com.galsavio.android.uvp.player.core.util.dao;

import com.google.android.exoplayer2.source.dash.manifest.Representation;

/**
 * One entry of a seek-thumbnail track. Type 1 entries come from a DASH image adaptation set (a
 * representation whose tiles cover a duration from a start index); type 2 entries come from a
 * WebVTT thumbnail track and carry their own position, duration, URL and tile rectangle.
 */
public final class ThumbnailEntry {

    /**
     * Any int is accepted; 1 and 2 are the kinds the class comment describes.
     */
    private final int type;
    private String adaptationId;
    private long duration;
    private long durationOfRepresentation;
    private int height;
    private long lastTimeoutTime;
    private String periodId;
    private long position;
    /**
     * ExoPlayer's DASH Representation for type 1 entries; null until set.
     */
    private Representation representation;
    private long startIndex;
    private String tileFormat;
    private String url;
    /**
     * Width, height, x and y are 0 until set, so an unset value cannot be told apart from a real
     * 0.
     */
    private int width;
    /**
     * Together with width and height, x and y give the tile rectangle of a type 2 entry.
     */
    private int x;
    private int y;

    public ThumbnailEntry(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getAdaptationId() {
        return adaptationId;
    }

    public void setAdaptationId(String adaptationId) {
        this.adaptationId = adaptationId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDurationOfRepresentation() {
        return durationOfRepresentation;
    }

    public void setDurationOfRepresentation(long durationOfRepresentation) {
        this.durationOfRepresentation = durationOfRepresentation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getLastTimeoutTime() {
        return lastTimeoutTime;
    }

    public void setLastTimeoutTime(long lastTimeoutTime) {
        this.lastTimeoutTime = lastTimeoutTime;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public Representation getRepresentation() {
        return representation;
    }

    public void setRepresentation(Representation representation) {
        this.representation = representation;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public String getTileFormat() {
        return tileFormat;
    }

    public void setTileFormat(String tileFormat) {
        this.tileFormat = tileFormat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
