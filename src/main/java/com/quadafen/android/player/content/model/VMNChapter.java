/*
 * An immutable chapter record: an MGID, a media URI, a MIME type and a duration in seconds.
 * Callers fill a Builder step by step and then call build(), which checks only that the MGID is
 * set. The URI, type and duration may stay null or 0.
 */
package com.quadafen.android.player.content.model;

import com.quadafen.android.player.model.MGID;

import java.net.URI;

/**
 * One chapter of a stream read from Mediagen: its mgid, the media it plays and its length in
 * seconds.
 */
public final class VMNChapter {

    public final MGID mgid;
    public final URI uri;
    public final String mimeType;
    /**
     * Seconds as a float, so fractional lengths are kept; it is 0 when the builder never set it.
     */
    public final float durationInSeconds;

    /**
     * Copies each builder field once, so later setter calls on the same builder do not change a
     * chapter already built.
     */
    private VMNChapter(Builder builder) {
        this.mgid = builder.mgid;
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.durationInSeconds = builder.durationInSeconds;
    }

    /**
     * Setters return the builder so calls can be chained. The same builder can be set again and
     * built more than once, giving a separate chapter each time.
     */
    public static final class Builder {
        MGID mgid;
        URI uri;
        String mimeType;
        float durationInSeconds;

        public Builder mgid(MGID mgid) {
            this.mgid = mgid;
            return this;
        }

        public Builder uri(URI uri) {
            this.uri = uri;
            return this;
        }

        public Builder mimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder durationInSeconds(float durationInSeconds) {
            this.durationInSeconds = durationInSeconds;
            return this;
        }

        /** A chapter needs its mgid. */
        public VMNChapter build() {
            if (mgid == null) {
                throw new IllegalStateException("A chapter needs an mgid");
            }
            return new VMNChapter(this);
        }
    }
}
