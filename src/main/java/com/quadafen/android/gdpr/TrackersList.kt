package com.quadafen.android.gdpr

/**
 * Provides the trackers an application wants to initialize and the GDPR options they require.
 */
interface TrackersList<Config> {
    /**
     * Each tracker's required options are merged into defaults, so an option shared by several
     * trackers appears once, set to true.
     */
    val trackerListForGDPR: List<Tracker>

    fun initializeTrackers(configuration: Config)

    //Get the list of preference options defaulting their values to true by merging their required values
    val defaults: Map<TrackerType, Boolean>
        get() = trackerListForGDPR
            .map { it.requiredOptions }
            .foldRight(emptySet<TrackerType>()) { options, merged -> options + merged }
            .associate { Pair(it, true) }
}
