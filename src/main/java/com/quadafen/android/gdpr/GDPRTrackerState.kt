/*
 * Contract for storing the accepted flag and per-type tracker consent, which GDPRRegistry reads
 * and writes.
 */
package com.quadafen.android.gdpr

interface GDPRTrackerState {
    fun isAccepted(): Boolean
    fun updateTrackers(userPreferences: UserPreferences)
    fun isTrackerEnabled(trackerType: TrackerType): Boolean
    fun areTrackersEnabled(trackerTypes: Set<TrackerType>): Boolean
}
