/*
 * An immutable holder that is built once with every download detail and read back through getters.
 * The caption map is stored as given, without a copy, so later changes to the caller's map show
 * through getClosedCaptionUriMap.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;
import java.util.Map;

/**
 * What an external downloader needs to fetch a video for offline playback, sent as the value of
 * the download event: the DRM type and licence URL, the content URL and type, and the caption
 * URLs by language.
 */
public final class ExternalDownloaderVideoData implements Serializable {

    private final int drmType;
    private final String drmUri;
    private final String contentUri;
    private final int contentType;
    /**
     * Keys are languages and values are caption URLs. The map may be null if the caller passed
     * null, so readers should check before iterating.
     */
    private final Map<String, String> closedCaptionUriMap;

    public ExternalDownloaderVideoData(int drmType, String drmUri, String contentUri, int contentType, Map<String, String> closedCaptionUriMap) {
        this.drmType = drmType;
        this.drmUri = drmUri;
        this.contentUri = contentUri;
        this.contentType = contentType;
        this.closedCaptionUriMap = closedCaptionUriMap;
    }

    public int getDrmType() {
        return drmType;
    }

    public String getDrmUri() {
        return drmUri;
    }

    public String getContentUri() {
        return contentUri;
    }

    public int getContentType() {
        return contentType;
    }

    public Map<String, String> getClosedCaptionUriMap() {
        return closedCaptionUriMap;
    }
}
