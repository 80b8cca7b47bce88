/*
 * Declares the record a playback session keeps and the fixed set of ad milestones the player
 * reports into it. Milestones are plain named values, so other code can define its own. Properties
 * attached to a milestone travel with that one report, while setProperty stores a value on the
 * session under a typed key.
 */
package com.quadafen.android.player.instrumentation;

import com.quadafen.android.player.model.Ad;
import com.quadafen.util.PropertyProvider;

import java.util.List;

/**
 * The record of one playback session: milestones as they are reached, each with the properties
 * that describe it, and properties of the session itself. Closed when the session ends.
 */
public interface InstrumentationSession {

    /**
     * Shared constants; since equality goes by name, any MilestoneType built with the same name
     * matches them.
     */
    MilestoneType AdPlayRequested = new MilestoneType("AdPlayRequested");
    MilestoneType AdPodStarted = new MilestoneType("AdPodStarted");
    MilestoneType AdPodEnded = new MilestoneType("AdPodEnded");
    MilestoneType AdPodTerminated = new MilestoneType("AdPodTerminated");
    MilestoneType AdInstanceStarted = new MilestoneType("AdInstanceStarted");
    MilestoneType AdInstanceEnded = new MilestoneType("AdInstanceEnded");
    MilestoneType AdProgressed = new MilestoneType("AdProgressed");
    MilestoneType AmazonA9BidsRequested = new MilestoneType("AmazonA9BidsRequested");
    MilestoneType AmazonA9BidsReceived = new MilestoneType("AmazonA9BidsReceived");

    /** The ads of a pod that started (with AdPodStarted). */
    PropertyProvider.Key<List<Ad>> AdsKey = new PropertyProvider.Key<>(InstrumentationSession.class, "AdsKey");

    void milestoneReached(MilestoneType milestone);

    void milestoneReached(MilestoneType milestone, PropertyProvider properties);

    <T> void setProperty(PropertyProvider.Key<T> key, T value);

    void close();

    /** A named point in a session's life; two types with the same name are the same milestone. */
    final class MilestoneType {
        public final String name;

        public MilestoneType(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            // Compares names only, so new MilestoneType("AdPodEnded") built elsewhere equals
            // AdPodEnded and hashes the same. A null name makes equals and hashCode throw.
            return o instanceof MilestoneType && name.equals(((MilestoneType) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
