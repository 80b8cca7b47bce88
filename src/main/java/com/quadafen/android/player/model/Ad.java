/*
 * Describes a single ad inside a pod and is made only through Builder, which collects each value
 * and checks on build that an interval was set. The ad copies the builder's verification list and
 * wraps the copy as unmodifiable, so later changes to the list the builder was given do not reach
 * a built ad. Equality and hashing use only id and interval, so two ads that differ in creative,
 * rendition or click-through still count as one, which lets an ad's end event be matched to its
 * start.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.time.TimeInterval;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable. One ad of an {@link AdPod}: where it plays (its interval within the pod), which
 * creative and rendition it shows and where a click leads. Two ads with the same id and interval
 * are the same ad.
 */
public final class Ad {

    public final TimeInterval interval;
    public final String id;
    public final int renditionCount;
    public final int creativeRenditionId;
    public final String creativeId;
    public final URI clickthroughUrl;
    public final String unit;
    /**
     * Null unless the builder was given a bitrate, which tells an unset value apart from 0.
     */
    public final Integer desiredBitrateKbps;
    public final boolean isVast;
    public final boolean isVpaid;
    public final boolean isAmazonVideoBiddingEnabled;
    /**
     * Never null, and never changes after build.
     */
    private final List<Verification> verifications;

    private Ad(Builder b) {
        this.interval = b.interval;
        this.id = b.id;
        this.renditionCount = b.renditionCount;
        this.creativeRenditionId = b.creativeRenditionId;
        this.creativeId = b.creativeId;
        this.clickthroughUrl = b.clickthroughUrl;
        this.unit = b.unit;
        this.desiredBitrateKbps = b.desiredBitrateKbps;
        this.isVast = b.isVast;
        this.isVpaid = b.isVpaid;
        this.isAmazonVideoBiddingEnabled = b.isAmazonVideoBiddingEnabled;
        // A null list passed to Builder.verifications makes this copy throw NullPointerException,
        // so pass an empty list instead of null.
        this.verifications = Collections.unmodifiableList(new ArrayList<>(b.verifications));
    }

    /** The verification scripts the ad asks to run, in the order given. */
    public List<Verification> getVerifications() {
        return verifications;
    }

    public Optional<URI> getClickthroughUrl() {
        return Optional.ofNullable(clickthroughUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Ad)) {
            return false;
        }
        final Ad other = (Ad) o;
        // Objects.equals makes two null ids equal; every other field is left out of the
        // comparison.
        return Objects.equals(id, other.id) && Objects.equals(interval, other.interval);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal ads hash alike in sets and maps.
        return Objects.hash(id, interval);
    }

    @Override
    public String toString() {
        return "Ad{" + id + ", " + interval + "}";
    }

    public static class Builder {
        private TimeInterval interval;
        private String id;
        private int renditionCount;
        private int creativeRenditionId;
        private String creativeId;
        private URI clickthroughUrl;
        private String unit;
        private Integer desiredBitrateKbps;
        private boolean isVast;
        private boolean isVpaid;
        private boolean isAmazonVideoBiddingEnabled;
        /**
         * Defaults to empty, so an ad built without verifications has an empty list.
         */
        private List<Verification> verifications = Collections.emptyList();

        public Builder verifications(List<Verification> verifications) {
            // Keeps the reference and copies it only at build, so edits made to the list before
            // build do show up in the ad.
            this.verifications = verifications;
            return this;
        }

        public Builder interval(TimeInterval interval) {
            this.interval = interval;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder renditionCount(int renditionCount) {
            this.renditionCount = renditionCount;
            return this;
        }

        public Builder creativeRenditionId(int creativeRenditionId) {
            this.creativeRenditionId = creativeRenditionId;
            return this;
        }

        public Builder creativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public Builder clickthroughUrl(URI clickthroughUrl) {
            this.clickthroughUrl = clickthroughUrl;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder desiredBitrateKbps(int desiredBitrateKbps) {
            this.desiredBitrateKbps = desiredBitrateKbps;
            return this;
        }

        public Builder isVast(boolean isVast) {
            this.isVast = isVast;
            return this;
        }

        public Builder isVpaid(boolean isVpaid) {
            this.isVpaid = isVpaid;
            return this;
        }

        public Builder isAmazonVideoBiddingEnabled(boolean enabled) {
            this.isAmazonVideoBiddingEnabled = enabled;
            return this;
        }

        /** An ad needs its interval. */
        public Ad build() {
            // This is the only check: id, creative and the rest may stay null or 0. Each build
            // makes a new Ad, so one builder can produce several.
            if (interval == null) {
                throw new IllegalStateException("An ad needs an interval");
            }
            return new Ad(this);
        }
    }
}
