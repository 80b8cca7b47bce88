/*
 * Singleton that controls the Bento wrapper's lifecycle. initialize starts the wrapper once with
 * the configured id. The enable and disable pairs switch groups of report types, and the Adobe
 * pair also refreshes or clears marketing ids through a lazily resolved updater. initComplete then
 * starts app context data updates and after that begins tracking.
 */
package com.ralleria.android.neutron.reporting.management.internal

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.ralleria.android.neutron.modulesapi.bento.appcontextdata.BentoAppContextDataUpdateTrigger
import com.quadafen.android.bento.core.constants.ReportTypes
import com.quadafen.playplex.reporting.bento.BentoWrapper
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BentoInitializer @Inject constructor(
    private val bentoWrapper: BentoWrapper,
    private val bentoConfig: BentoConfig,
    private val bentoAppContextDataUpdateTrigger: BentoAppContextDataUpdateTrigger,
    private val marketingIdsUpdater: Lazy<MarketingIdsUpdater>
) {
    /**
     * Set before init runs, so every later initialize call on this singleton returns without doing
     * anything.
     */
    private var initialized = false

    fun initialize() {
        if (initialized) {
            return
        }

        initialized = true
        bentoWrapper.init(bentoConfig.bentoId, true)
    }

    /**
     * Switches Adobe Analytics, Adobe Heartbeat and Beacon on together, then refreshes the Adobe
     * marketing ids.
     */
    fun enableBentoAdobe() {
        bentoWrapper.enableTracking(
            ReportTypes.ADOBE_ANALYTICS,
            ReportTypes.ADOBE_HEARTBEAT,
            ReportTypes.BEACON
        )

        // Lazy delays creating the updater until Adobe tracking is first switched.
        marketingIdsUpdater.get().updateAdobeMarketingIds()
    }

    /**
     * Mirrors enableBentoAdobe: it turns off the same three report types, then clears the
     * marketing ids.
     */
    fun disableBentoAdobe() {
        bentoWrapper.disableTracking(
            ReportTypes.ADOBE_ANALYTICS,
            ReportTypes.ADOBE_HEARTBEAT,
            ReportTypes.BEACON
        )

        marketingIdsUpdater.get().clear()
    }

    fun enableMegaBeacon() {
        bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
    }

    fun disableMegaBeacon() {
        bentoWrapper.disableTracking(ReportTypes.MEGABEACON)
    }

    /**
     * Starts app context data updates before the wrapper begins tracking.
     */
    fun initComplete() {
        bentoAppContextDataUpdateTrigger.startUpdatingAppContextData()
        bentoWrapper.startTracking()
    }
}
