/*
 * Builds NeutronTrackersImpl from a real BentoInitializer and ThirdPartySdkInitializer. Their
 * collaborators are replaced by objects that append a label to calls, and a GDPRTrackerState
 * allows only the given tracker types. initializeTrackers runs against a configuration, and the
 * tests read the permission flags and the exact order of recorded labels. With GDPR on, a tracker
 * starts only if the state allows it; with GDPR off, the configuration alone decides.
 */
package com.ralleria.android.neutron.reporting.management.internal

import android.app.Activity
import android.app.Application
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.ralleria.android.neutron.modulesapi.bento.appcontextdata.BentoAppContextDataUpdateTrigger
import com.ralleria.android.neutron.modulesapi.braze.BrazeInitializer
import com.ralleria.android.neutron.modulesapi.eden.EdenInitializer
import com.ralleria.android.neutron.reporting.error.NewRelicConfig
import com.ralleria.android.neutron.reporting.error.NewRelicCrashReporting
import com.quadafen.android.bento.core.config.ConfigManager
import com.quadafen.android.bento.core.di.Factory
import com.quadafen.android.bento.core.di.ObjectGraph
import com.quadafen.android.gdpr.GDPRTrackerState
import com.quadafen.android.gdpr.TrackerType
import com.quadafen.android.gdpr.UserPreferences
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EventCollectorConfig
import com.quadafen.playplex.reporting.bento.BentoWrapper
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NeutronTrackersImplTest {

    /**
     * Robolectric application shared by every collaborator that needs a context.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Labels appended in call order by the recording collaborators; the tests compare the whole
     * list, so order and repeats both matter.
     */
    private val calls = mutableListOf<String>()

    private fun trackers(allowed: Set<TrackerType>): NeutronTrackersImpl {
        // Bento's remote config never arrives: nothing here talks to a server.
        val bentoWrapper = BentoWrapper(app, object : Factory() {
            override fun configManager(): ObjectGraph.Factory<ConfigManager> = object : ObjectGraph.Factory<ConfigManager> {
                // Only loadConfig is provided; Observable.never neither emits, completes nor
                // errors.
                override fun get(linker: ObjectGraph.Linker): ConfigManager = object : ConfigManager {
                    override fun loadConfig(appId: String, bentoVersion: String) = Observable.never<com.quadafen.android.bento.core.config.Config>()
                }
            }
        })
        // Records which marketing-id updates run; clear would add its own label, which appears in
        // neither expected list.
        val marketingIdsUpdater = object : MarketingIdsUpdater {
            override fun clear() { calls += "marketing ids cleared" }
            override fun updateAdobeMarketingIds() { calls += "adobe marketing ids" }
            override fun updateAdjustMarketingIds() { calls += "adjust marketing ids" }
        }
        // Takes the wrapper, fixed config values, a trigger that records the context data start,
        // and a lambda that supplies the updater.
        val bentoInitializer = BentoInitializer(
            bentoWrapper,
            BentoConfig(bentoId = "bento-1", appName = "Kids", appId = "Kids 1.0 (10)", brandName = "Toons"),
            object : BentoAppContextDataUpdateTrigger {
                override fun startUpdatingAppContextData() { calls += "app context data" }
            },
            { marketingIdsUpdater }
        )
        // init records its label, which appears in neither expectation, so these configurations
        // never initialize customer support.
        val controller = object : CustomerSupportController {
            override fun init() { calls += "customer support" }
            override fun contact(activity: Activity) {}
            override fun changeCustomerSupport(newCustomerSupport: CustomerSupport) {}
        }
        // Real crash reporting object with a fixed token; the customer support and the remaining
        // initializers only record labels.
        val thirdParty = ThirdPartySdkInitializer(
            app,
            NewRelicCrashReporting(NewRelicConfig("token", "1.0 b10"), app, SingletonApplicationCallbacks(app)),
            controller,
            object : CustomerSupport {
                override fun contact(activity: Activity, resultCallback: (Boolean) -> Unit) {}
            },
            object : AdjustInitializer {
                override fun init(app: Application) { calls += "adjust" }
            },
            object : BrazeInitializer {
                override fun init(application: Application) { calls += "braze" }
            },
            object : EdenInitializer {
                override fun init(eventCollectorConfig: EventCollectorConfig) { calls += "eden" }
            }
        )
        // Consent is always accepted; a tracker is enabled only if it is in allowed, and a set
        // only if all of its members are.
        val state = object : GDPRTrackerState {
            override fun isAccepted() = true
            override fun updateTrackers(userPreferences: UserPreferences) {}
            override fun isTrackerEnabled(trackerType: TrackerType) = trackerType in allowed
            override fun areTrackersEnabled(trackerTypes: Set<TrackerType>) = allowed.containsAll(trackerTypes)
        }
        // Built the same way for both tests; only allowed varies.
        return NeutronTrackersImpl(bentoInitializer, thirdParty, state)
    }

    /**
     * Enables adjust, braze and GDPR; the second test copies it with GDPR off.
     */
    private val config = AppConfiguration(adjustEnabled = true, brazeEnabled = true, isGdprEnabled = true)

    @Test
    fun withGdprOnlyTheTrackersTheUserAllowedAreSwitchedOn() {
        // Allows only MEGABEACON and FREEWHEEL, so the Amazon flag, Adjust and the Adobe ids stay
        // off.
        val trackers = trackers(allowed = setOf(TrackerType.MEGABEACON, TrackerType.FREEWHEEL))

        // Reads the tracker flags from the state and starts only the initializers they permit.
        trackers.initializeTrackers(config)

        assertTrue(trackers.isMegaBeaconPermissionGranted)
        assertTrue(trackers.isFreeWheelPermissionGranted)
        assertFalse(trackers.isAmazonPermissionGranted)
        // Adjust and Adobe were not allowed; Braze asks for no option, so it starts; the context data
        // updates start once every tracker is set.
        assertEquals(listOf("braze", "app context data"), calls)
    }

    @Test
    fun withoutGdprEveryTrackerTheConfigurationEnablesIsSwitchedOn() {
        // Nothing is allowed, yet every flag below comes on, because without GDPR the state does
        // not gate these trackers.
        val trackers = trackers(allowed = emptySet())

        trackers.initializeTrackers(config.copy(isGdprEnabled = false))

        assertTrue(trackers.isMegaBeaconPermissionGranted)
        assertTrue(trackers.isFreeWheelPermissionGranted)
        assertTrue(trackers.isAmazonPermissionGranted)
        // Order: Adobe ids, then adjust and braze, and the context data start last, the GDPR case
        // plus the two entries it disallowed.
        assertEquals(listOf("adobe marketing ids", "adjust", "braze", "app context data"), calls)
    }
}
