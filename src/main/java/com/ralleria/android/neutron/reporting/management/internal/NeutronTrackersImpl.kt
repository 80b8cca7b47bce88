/*
 * Holds the on/off switches for analytics, ad and support SDKs and applies consent to them at
 * startup. The Bento-backed Adobe and MegaBeacon switches and the FreeWheel and Amazon switches
 * exist from construction. The rest come from ThirdPartySdkInitializer only when
 * initializeTrackers runs. That method must run before trackerListForGDPR or any lateinit switch
 * is read, and it wraps all toggling between Bento's initialize and initComplete calls.
 */
package com.ralleria.android.neutron.reporting.management.internal

import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers
import com.quadafen.android.gdpr.GDPRTrackerState
import com.quadafen.android.gdpr.ObservableStatefulTrackerToggle
import com.quadafen.android.gdpr.StatefulTrackerToggle
import com.quadafen.android.gdpr.Tracker
import com.quadafen.android.gdpr.TrackerToggle
import com.quadafen.android.gdpr.TrackerType
import com.quadafen.android.gdpr.asObservable
import com.quadafen.android.gdpr.ignoreDisableWithoutEnable
import com.quadafen.android.gdpr.permissionGranted
import com.quadafen.android.gdpr.repeatSafe
import com.quadafen.android.gdpr.requires
import com.quadafen.android.gdpr.statefulToggle
import com.quadafen.android.gdpr.withState
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronTrackersImpl @Inject constructor(
    private val bentoInitializer: BentoInitializer,
    private val thirdPartySdkInitializer: ThirdPartySdkInitializer,
    private val gdprTrackerState: GDPRTrackerState,
) : NeutronTrackers {

    /**
     * Adobe is driven through Bento: enabling or disabling calls into BentoInitializer, and the
     * raw toggle is wrapped by the gdpr helpers chained below before it is exposed as a stateful
     * switch.
     */
    val adobe: StatefulTrackerToggle = object : TrackerToggle {
        override fun toggle(enable: Boolean): Boolean {
            if (enable) {
                bentoInitializer.enableBentoAdobe()
            } else {
                bentoInitializer.disableBentoAdobe()
            }
            return false
        }
    }.ignoreDisableWithoutEnable().repeatSafe().withState()

    override val megaBeacon: StatefulTrackerToggle = object : TrackerToggle {
        override fun toggle(enable: Boolean): Boolean {
            if (enable) {
                bentoInitializer.enableMegaBeacon()
            } else {
                bentoInitializer.disableMegaBeacon()
            }
            return false
        }
    }.ignoreDisableWithoutEnable().repeatSafe().withState()

    /**
     * FreeWheel and Amazon make no SDK call here; their switches only keep state, which the
     * permission getters at the end read.
     */
    override val freeWheel: StatefulTrackerToggle = statefulToggle()

    override val amazonWebServices: ObservableStatefulTrackerToggle = statefulToggle().asObservable()
    /**
     * Assigned only in initializeTrackers; reading any of these before then, including through
     * trackerListForGDPR, throws UninitializedPropertyAccessException.
     */
    lateinit var apptentive: TrackerToggle
    lateinit var adjustToggle: TrackerToggle
    lateinit var brazeToggle: TrackerToggle
    lateinit var edenToggle: TrackerToggle
    lateinit var newRelic: TrackerToggle

    /**
     * Built afresh on each read, pairing each switch with the consent types it needs; the
     * Apptentive, Eden and Braze entries name no type.
     */
    override val trackerListForGDPR: List<Tracker>
        get() = listOf(
            megaBeacon.requires(TrackerType.MEGABEACON),
            adobe.requires(TrackerType.ADOBE_MARKETING_CLOUD),
            newRelic.requires(TrackerType.NEWRELIC),
            apptentive.requires(),
            adjustToggle.requires(TrackerType.ADJUST),
            freeWheel.requires(TrackerType.FREEWHEEL),
            amazonWebServices.requires(TrackerType.AMAZON_WEB_SERVICES),
            edenToggle.requires(),
            brazeToggle.requires()
        )

    /**
     * The switches must be assigned before trackerListForGDPR is read, since its getter
     * dereferences every lateinit switch.
     */
    override fun initializeTrackers(configuration: AppConfiguration) {
        apptentive = thirdPartySdkInitializer.apptentiveToggle(configuration)
        newRelic = thirdPartySdkInitializer.newRelicToggle
        // Bento is initialized before any Bento-backed tracker is toggled below, and initComplete
        // comes only after the whole list has been toggled.
        bentoInitializer.initialize()
        adjustToggle = thirdPartySdkInitializer.adjustToggle(configuration)
        brazeToggle = thirdPartySdkInitializer.brazeToggle(configuration)
        edenToggle = thirdPartySdkInitializer.edenToggle(configuration)
        trackerListForGDPR.forEach { tracker ->
            if (configuration.isGdprEnabled) {
                tracker.toggle(gdprTrackerState.areTrackersEnabled(tracker.requiredOptions))
            } else {
                tracker.toggle(true)
            }
        }
        bentoInitializer.initComplete()
    }

    /**
     * These read consent from the stateful switches, so they reflect whatever state each switch
     * currently holds.
     */
    override val isFreeWheelPermissionGranted: Boolean get() {
        return freeWheel.permissionGranted()
    }

    override val isMegaBeaconPermissionGranted: Boolean get() {
        return megaBeacon.permissionGranted()
    }

    override val isAmazonPermissionGranted: Boolean get() {
        return amazonWebServices.permissionGranted()
    }
}
