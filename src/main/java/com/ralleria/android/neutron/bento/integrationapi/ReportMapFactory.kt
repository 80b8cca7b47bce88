package com.ralleria.android.neutron.bento.integrationapi

import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType

/**
 * Starts every Bento report map with the values all reports share; the report builders add their
 * own fields on top.
 */
interface ReportMapFactory {

    /** The shared values of an event raised by the app itself: its activity type and page name, if it has one. */
    fun commonParamsForAppEvents(activityType: ActivityType, pageName: String? = null): ReportMap

    /** The shared values of an event raised outside the app (a web page), starting from its params. */
    fun commonParamsForExternalEvents(params: Map<String, String>): ReportMap
}
