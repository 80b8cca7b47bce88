/*
 * Holds the AnalyticsWrapper that every Adobe Analytics action calls and hands the actions the
 * shared time-spent cache.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.event.action.Action
import com.quadafen.android.bento.megabeacon.cache.TimeSpentCache

/**
 * Base of the Adobe Analytics actions.
 */
abstract class AdobeAction(protected val analyticsWrapper: AnalyticsWrapper) : Action {

    /**
     * A fresh wrapper here still shares the app id and SDK state that AnalyticsWrapper keeps
     * process-wide.
     */
    constructor() : this(AnalyticsWrapper())

    /**
     * The time spent in the app, shared with the beacons.
     */
    protected val timeSpentCache: TimeSpentCache
        get() = TimeSpentCache.getInstance()
}
