/*
 * Turns an entry location into the text reported for it. Each plain location gets a fixed label,
 * and the video-carrying ones get a label joined to their video title. The singleton forwards its
 * SharedPreferences to the generic base class and supplies its default text and preference key.
 */
package com.ralleria.android.neutron.bento.internal.trackingmanager

import android.content.SharedPreferences

import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.quadafen.playplex.reporting.PersistentReportValueTrackingManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EntryLocationPersistentTrackingManager @Inject constructor(
    sharedPreferences: SharedPreferences,
) : PersistentReportValueTrackingManager<EntryLocation>(sharedPreferences) {

    private val defaultValue = "Not Applicable"

    override fun getDefaultValue() = defaultValue

    /**
     * Plain locations are matched by equality, and every other value falls through to the helper.
     * The helper's own fallback is Unknown rather than the Not Applicable default.
     */
    override fun getReportValueFrom(valueProvider: EntryLocation) = when (valueProvider) {
        EntryLocation.Onboarding -> "Onboarding"
        EntryLocation.GrownupsSubscribe -> "Grown-ups Subscribe"
        EntryLocation.HomescreenSubscribe -> "Homescreen Subscribe"
        EntryLocation.LockedGameSubscribe -> "Locked Game Subscribe"
        EntryLocation.LockedPAVSubscribe -> "Locked PAV Subscribe"
        EntryLocation.LockedEBookSubscribe -> "Locked EBook Subscribe"
        EntryLocation.PropertySpaceSubscribe -> "Property Space Subscribe"
        EntryLocation.GamesSpaceSubscribe -> "Games Space Subscribe"
        EntryLocation.PAVSpaceSubscribe -> "PAV Space Subscribe"
        EntryLocation.EBookSpaceSubscribe -> "Ebook Space Subscribe"
        EntryLocation.RoadblockScreen -> "Roadblock Screen"
        EntryLocation.SettingsScreen -> "Settings Screen"
        EntryLocation.Unknown -> "Unknown"
        else -> getReportValueWithAdditionalParameterValue(valueProvider)
    }

    private fun getReportValueWithAdditionalParameterValue(valueProvider: EntryLocation): String {
        // Each case pairs the extra value with its label; the else case pairs an empty extra with
        // Unknown, so it reports plain Unknown.
        val (additionalParameterValue, reportValue) = when (valueProvider) {
            is EntryLocation.LockedVideoAuth -> Pair(valueProvider.videoTitle, "Locked Video Auth")
            is EntryLocation.LockedVideoSubscribe -> Pair(valueProvider.videoTitle, "Locked Video Subscribe")
            is EntryLocation.UnlockedVideoSubscribe -> Pair(valueProvider.videoTitle, "Unlocked Video Subscribe")
            else -> Pair("", "Unknown")
        }
        // A blank title, including one made only of whitespace, leaves just the label. For
        // example, LockedVideoSubscribe with title Intro gives Locked Video Subscribe:Intro, while
        // a title of spaces gives Locked Video Subscribe.
        return if (additionalParameterValue.isBlank()) reportValue else "$reportValue:$additionalParameterValue"
    }

    /**
     * Custom shared-preferences key this tracker returns to its base class, distinct from the
     * bento_previous key returned by the page tracker.
     */
    override fun getCustomSharedPrefsKey(): String {
        return "entry_location"
    }
}
