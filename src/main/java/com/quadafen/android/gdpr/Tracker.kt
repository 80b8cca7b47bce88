/*
 * A toggle that also declares the tracker types it needs enabled.
 */
package com.quadafen.android.gdpr

public interface Tracker: TrackerToggle {
    val requiredOptions: Set<TrackerType>
}
