/*
 * Lists the possible entry locations as a sealed hierarchy, so a when over EntryLocation can be
 * exhaustive; most cases are singleton objects, and three carry a video title.
 */
package com.ralleria.android.neutron.modulesapi.bento

sealed class EntryLocation {
    object Onboarding: EntryLocation()
    object HomescreenSubscribe: EntryLocation()
    object PropertySpaceSubscribe: EntryLocation()
    object GamesSpaceSubscribe: EntryLocation()
    object PAVSpaceSubscribe: EntryLocation()
    object EBookSpaceSubscribe: EntryLocation()
    object GrownupsSubscribe: EntryLocation()
    object LockedGameSubscribe: EntryLocation()
    object LockedPAVSubscribe: EntryLocation()
    object LockedEBookSubscribe: EntryLocation()
    object SettingsScreen: EntryLocation()
    object RoadblockScreen: EntryLocation()
    object Unknown: EntryLocation()
    /**
     * These three are data classes, so they need matching with is, and two instances with the same
     * videoTitle are equal.
     */
    data class LockedVideoSubscribe(val videoTitle: String): EntryLocation()
    data class LockedVideoAuth(val videoTitle: String): EntryLocation()
    data class UnlockedVideoSubscribe(val videoTitle: String): EntryLocation()
}
