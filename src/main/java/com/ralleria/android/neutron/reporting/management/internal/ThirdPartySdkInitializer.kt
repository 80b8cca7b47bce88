/*
 * Builds the GDPR switches for third-party SDKs, and each switch starts its SDK only when it is
 * turned on. Every per-SDK factory passes a configuration flag to createToggle. That yields a
 * launching toggle when the flag is true and NullTrackerToggle otherwise, so an SDK turned off in
 * configuration is never initialized. The New Relic switch is built at construction and does not
 * depend on configuration.
 */
package com.ralleria.android.neutron.reporting.management.internal

import android.app.Application
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer
import com.ralleria.android.neutron.modulesapi.braze.BrazeInitializer
import com.ralleria.android.neutron.modulesapi.eden.EdenInitializer
import com.ralleria.android.neutron.reporting.error.NewRelicCrashReporting
import com.quadafen.android.gdpr.LauncherTrackerToggle
import com.quadafen.android.gdpr.NullTrackerToggle
import com.quadafen.android.gdpr.TrackerToggle
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThirdPartySdkInitializer @Inject constructor(
    private val application: Application,
    private val newRelicCrashReporting: NewRelicCrashReporting,
    private val customerSupportController: CustomerSupportController,
    private val customerSupport: CustomerSupport,
    private val adjustInitializer: AdjustInitializer,
    private val brazeInitializer: BrazeInitializer,
    private val edenInitializer: EdenInitializer,
) {

    /**
     * Built eagerly with the application; launching it starts New Relic crash reporting.
     */
    val newRelicToggle: LauncherTrackerToggle = object : LauncherTrackerToggle(application) {
        override fun launch(application: Application) {
            newRelicCrashReporting.init(application)
        }
    }

    /**
     * For example, with adjustEnabled false this returns NullTrackerToggle, so Adjust's init is
     * never reached whatever consent says.
     */
    fun adjustToggle(config: AppConfiguration) = createToggle(config, config.adjustEnabled) {
        adjustInitializer.init(application)
    }

    fun brazeToggle(config: AppConfiguration) = createToggle(config, config.brazeEnabled) {
        brazeInitializer.init(application)
    }

    /**
     * Switching support on first selects the customer support implementation and only then
     * initializes the controller.
     */
    fun apptentiveToggle(config: AppConfiguration) =
        createToggle(config, config.isApptentiveEnabled) {
            customerSupportController.changeCustomerSupport(customerSupport)
            customerSupportController.init()
        }

    /**
     * The toggle is enabled only when an event collector config existed at build time, which is
     * what the non-null assertion below relies on when launch runs.
     */
    fun edenToggle(config: AppConfiguration) =
        createToggle(config, config.eventCollectorConfig != null) {
            edenInitializer.init(config.eventCollectorConfig!!)
        }

    /**
     * The initializer lambda runs with the same config inside launch, so no SDK work happens until
     * the returned toggle is switched on.
     */
    private fun createToggle(
        config: AppConfiguration,
        enabled: Boolean,
        initializer: (AppConfiguration) -> Unit
    ): TrackerToggle = if (enabled) {
        object : LauncherTrackerToggle(application) {
            override fun launch(application: Application) {
                initializer(config)
            }
        }
    } else {
        NullTrackerToggle
    }
}
