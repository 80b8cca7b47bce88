/*
 * Each constant carries its id as a constructor property. The ids run 1 to 6 in declaration order,
 * with no gaps or repeats.
 */
package com.quadafen.android.gdpr

/**
 * The trackers the consent notice knows, each with the numeric id under which the consent SDK reports
 * its state in the tracker map (UserPreferences.trackerMap, SharedPreferencesGDPRTrackerState).
 */
enum class TrackerType(val id: Int) {
    ADOBE_MARKETING_CLOUD(1),
    MEGABEACON(2),
    NEWRELIC(3),
    ADJUST(4),
    FREEWHEEL(5),
    AMAZON_WEB_SERVICES(6);
}
