/*
 * Holds an immutable description of one playback request, made only through Builder. The
 * constructor copies the builder's fields and derives contentMgid from the video item's mgid when
 * build() runs. Builder takes the required item, app and country up front, and lets auth and start
 * position be set by chained calls in any order before build().
 */
package com.quadafen.android.player.model;

import java.io.Serializable;

/**
 * What to play and from where: the video item, the app and country it is played for, whether it
 * needs auth, and the start position. Serializable, so a session can be stored and resumed.
 */
public final class VMNContentSession implements Serializable {

    public final VMNVideoItem videoItem;
    public final String appName;
    public final String countryCode;
    public final MGID contentMgid;
    public final boolean isAuthRequired;
    public final PlayheadPosition position;

    private VMNContentSession(Builder builder) {
        this.videoItem = builder.videoItem;
        this.appName = builder.appName;
        this.countryCode = builder.countryCode;
        // The mgid is read here, so a null video item given to the Builder only surfaces when
        // build() runs, as a NullPointerException.
        this.contentMgid = MGID.from(builder.videoItem.getMgid());
        this.isAuthRequired = builder.authRequired;
        this.position = builder.position;
    }

    @Override
    public String toString() {
        return "VMNContentSession{" + contentMgid + ", app=" + appName + ", country=" + countryCode
                + ", authRequired=" + isAuthRequired + ", position=" + position + "}";
    }

    /** A session starts at the beginning and needs no auth unless told otherwise. */
    public static final class Builder {
        private final VMNVideoItem videoItem;
        private final String appName;
        private final String countryCode;
        private boolean authRequired;
        /**
         * Starts at PlayheadPosition.ZERO, so a session built without position() plays from the
         * start; authRequired likewise stays false unless set.
         */
        private PlayheadPosition position = PlayheadPosition.ZERO;

        public Builder(VMNVideoItem videoItem, String appName, String countryCode) {
            this.videoItem = videoItem;
            this.appName = appName;
            this.countryCode = countryCode;
        }

        public Builder authRequired(boolean authRequired) {
            this.authRequired = authRequired;
            return this;
        }

        public Builder position(PlayheadPosition position) {
            this.position = position;
            return this;
        }

        /** The video item must carry an mgid. */
        public VMNContentSession build() {
            return new VMNContentSession(this);
        }
    }
}
