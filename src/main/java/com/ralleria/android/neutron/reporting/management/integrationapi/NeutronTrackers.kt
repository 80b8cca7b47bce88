/*
 * Declares the tracker set used for consent handling: a TrackersList keyed by AppConfiguration
 * that also serves as PlayerGdprTrackers, plus three named toggles.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi

import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.quadafen.android.gdpr.ObservableStatefulTrackerToggle
import com.quadafen.android.gdpr.StatefulTrackerToggle
import com.quadafen.android.gdpr.TrackersList
import com.quadafen.playplex.domain.model.AppConfiguration

interface NeutronTrackers : TrackersList<AppConfiguration>, PlayerGdprTrackers {
    val freeWheel: StatefulTrackerToggle
    val megaBeacon: StatefulTrackerToggle
    /**
     * Unlike the other two toggles, this one is observable, so its state changes can be watched.
     */
    val amazonWebServices: ObservableStatefulTrackerToggle
}
