/*
 * Keeps a fixed list of trackers in step with stored consent, where a tracker counts as enabled
 * only if all of its required options are on. toggleAll compares the old stored state with the new
 * preferences, toggles only the trackers that changed, and reports whether any toggle returned
 * true.
 */
package com.quadafen.android.gdpr

class GDPRRegistry(
    private val trackerState: GDPRTrackerState,
    trackers: List<Tracker>
) {
    private val trackers = trackers.toList()

    private fun currentTrackerState() = trackers.map {
        it to trackerState.areTrackersEnabled(it.requiredOptions)
    }.toMap()

    fun restoreTrackersStatesFromCurrentPreferences() {
        val currentState = currentTrackerState()
        currentState.forEach {
            it.key.toggle(it.value)
        }
    }

    internal fun toggleAll(userPreferences: UserPreferences): Boolean {
        val map = trackers.map {
            it to (it.requiredOptions.all {
                userPreferences.trackerMap[it.id] == true
            })
        }.toMap()
        val currentState = currentTrackerState()
        fun TrackerToggle.isCurrentlyEnabled() = currentState[this] == true
        var triggeredTracking = false
        map.forEach {
            val prevValue = it.key.isCurrentlyEnabled()
            val newValue = it.value
            if(prevValue != newValue) {
                val startedTrackingResult = it.key.toggle(newValue)
                if (startedTrackingResult) {
                    triggeredTracking = true
                }
            }
        }
        // Preferences are saved after the toggles, so currentTrackerState above still read the old
        // stored values.
        trackerState.updateTrackers(userPreferences)
        return triggeredTracking
    }
}
