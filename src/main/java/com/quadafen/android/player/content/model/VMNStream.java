/*
 * An immutable stream record: the MGID it was requested for, the media URI and type, its length,
 * and a read-only list of chapters. The Builder is created with the MGID up front and filled later
 * through chainable setters. Its getters let code such as ServiceUtil read partial values before
 * build(). build() requires only the media URI.
 */
package com.quadafen.android.player.content.model;

import com.quadafen.android.player.model.MGID;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A playable stream as Mediagen describes it: the media URI and type, its length in seconds and
 * its chapters.
 */
public final class VMNStream {

    public final MGID mgid;
    public final URI uri;
    public final String mimeType;
    public final float durationInSeconds;
    public final List<VMNChapter> chapters;

    private VMNStream(Builder builder) {
        this.mgid = builder.mgid;
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.durationInSeconds = builder.durationInSeconds;
        // The list is copied and then wrapped, so changing the list passed to chapters() after
        // build() does not change the stream. Passing null to chapters() makes this copy throw
        // NullPointerException.
        this.chapters = Collections.unmodifiableList(new ArrayList<>(builder.chapters));
    }

    /** Filled in steps: the mgid when the request is made, the rest by the Mediagen parser. */
    public static final class Builder {
        /**
         * Public and final because it is fixed when the builder is created; it is the only builder
         * field readable from outside the package without a getter.
         */
        public final MGID mgid;
        URI uri;
        String mimeType;
        float durationInSeconds;
        /**
         * Defaults to an empty list, so a stream whose chapters were never set builds with an
         * empty chapter list rather than failing.
         */
        List<VMNChapter> chapters = Collections.emptyList();

        public Builder(MGID mgid) {
            this.mgid = mgid;
        }

        public Builder uri(URI uri) {
            this.uri = uri;
            return this;
        }

        /**
         * These getters return whatever has been set so far, null or 0 if nothing yet. They let
         * chapters be built from a stream that has not been built.
         */
        public URI uri() {
            return uri;
        }

        public Builder mimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public String mimeType() {
            return mimeType;
        }

        public Builder durationInSeconds(float durationInSeconds) {
            this.durationInSeconds = durationInSeconds;
            return this;
        }

        public float durationInSeconds() {
            return durationInSeconds;
        }

        public Builder chapters(List<VMNChapter> chapters) {
            this.chapters = chapters;
            return this;
        }

        /** A stream needs the URI of its media. */
        public VMNStream build() {
            if (uri == null) {
                throw new IllegalStateException("A stream needs a media uri");
            }
            return new VMNStream(this);
        }
    }
}
