/*
 * Forwards reports and submitPending calls to every registered BaseTracker. The set ignores
 * duplicate adds, and mutableSetOf keeps insertion order, so trackers are called in the order they
 * were added.
 */
package com.quadafen.playplex.reporting

import com.quadafen.playplex.reporting.tracker.BaseTracker

class Tracker {

    private val trackerList: MutableSet<BaseTracker> = mutableSetOf()

    fun removeAllTrackers() = trackerList.clear()

    fun addTracker(tracker: BaseTracker) {
        trackerList.add(tracker)
    }

    fun removeTracker(tracker: BaseTracker) {
        trackerList.remove(tracker)
    }

    fun report(report: Report) = trackerList.forEach(report::track)

    fun submitPending() = trackerList.forEach { it.submitPending() }
}
