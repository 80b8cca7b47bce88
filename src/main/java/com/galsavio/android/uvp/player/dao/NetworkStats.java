/*
 * An immutable record of one network request, built in a single constructor call and read through
 * getters.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;

/**
 * One network request recorded around a critical error (UVPAPI.getNetworkStats): its URL, HTTP
 * status, bytes loaded and load time in ms.
 */
public final class NetworkStats implements Serializable {

    private final String url;
    /**
     * The HTTP status code as passed in. Nothing checks its range.
     */
    private final int statusCode;
    /**
     * The byte count and load time are longs, so large transfers and long loads do not overflow an
     * int.
     */
    private final long bytesLoaded;
    /**
     * The load time is in milliseconds, as the class comment states.
     */
    private final long loadTimeMs;

    public NetworkStats(String url, int statusCode, long bytesLoaded, long loadTimeMs) {
        this.url = url;
        this.statusCode = statusCode;
        this.bytesLoaded = bytesLoaded;
        this.loadTimeMs = loadTimeMs;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public long getLoadTimeMs() {
        return loadTimeMs;
    }
}
