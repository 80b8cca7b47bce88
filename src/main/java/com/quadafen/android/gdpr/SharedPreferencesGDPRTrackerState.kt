/*
 * Stores consent in a private SharedPreferences file, with one boolean for the accepted flag and
 * one per tracker id, keyed with the id in brackets. Unset keys read as false, so an unknown
 * tracker counts as off.
 */
package com.quadafen.android.gdpr

import android.content.Context

class SharedPreferencesGDPRTrackerState(context: Context) : GDPRTrackerState {
    private val sharedPreferences = context.applicationContext.getSharedPreferences("com.quadafen.gdpr.tracker.state", Context.MODE_PRIVATE)

    override fun isAccepted(): Boolean {
        return sharedPreferences.getBoolean("com.quadafen.gdpr.tracker.state.isAccepted", false)
    }

    override fun updateTrackers(userPreferences: UserPreferences) {
        val edit = sharedPreferences.edit()
        val accepted = userPreferences.isAccepted
        // A null isAccepted leaves the stored flag as it was.
        if (accepted != null) {
            edit.putBoolean("com.quadafen.gdpr.tracker.state.isAccepted", accepted)
        }
        // All old tracker keys are removed before writing, so ids missing from the new trackerMap
        // read as false afterwards. The accepted key does not match this prefix and survives.
        val trackerKeys = sharedPreferences.all.filterKeys { it.startsWith("com.quadafen.gdpr.tracker.state.tracker") }.keys
        trackerKeys.forEach {
            edit.remove(it)
        }
        userPreferences.trackerMap.forEach {
            edit.putBoolean(trackerKey(it.key), it.value)
        }
        edit.apply()
    }

    override fun isTrackerEnabled(trackerType: TrackerType): Boolean {
        return sharedPreferences.getBoolean(trackerKey(trackerType.id), false)
    }

    override fun areTrackersEnabled(trackerTypes: Set<TrackerType>): Boolean {
        // An empty set yields true.
        return trackerTypes.all {
            isTrackerEnabled(it)
        }
    }

    private fun trackerKey(trackerId: Int): String {
        return "com.quadafen.gdpr.tracker.state.tracker[$trackerId]"
    }
}
