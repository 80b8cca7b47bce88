/*
 * Starts the Adjust SDK at app start. It builds the config, attaches an attribution listener,
 * starts the SDK with that config, then registers the lifecycle callbacks and the event tracker.
 * Marketing ids are pushed through MarketingIdsUpdater right after init and again whenever
 * attribution changes.
 */
package com.ralleria.android.neutron.adjust.internal

import android.app.Application
import com.adjust.sdk.OnAttributionChangedListener
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.adjust.integrationapi.AdjustTracker
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.AdjustReport
import dagger.Lazy

internal class AdjustInitializerImpl(
    private val adjustConfigFactory: AdjustConfigFactory,
    private val adjustWrapper: AdjustWrapper,
    private val adjustActivityLifecycleCallbacks: AdjustActivityLifecycleCallbacks,
    private val adjustTracker: AdjustTracker,
    private val tracker: Tracker,
    private val applicationCallbacks: SingletonApplicationCallbacks,
    private val marketingIdsUpdater: Lazy<MarketingIdsUpdater>
) : AdjustInitializer {

    override fun init(app: Application) {
        val config = adjustConfigFactory.createConfig(app)

        // Null attribution fields are dropped from the report. For example, network "Organic" with
        // campaign, adgroup and creative all null gives a report with a single entry.
        config.setOnAttributionChangedListener(OnAttributionChangedListener { attribution ->
            mapOf(
                "Adjust Network" to attribution.network,
                "Adjust Campaign" to attribution.campaign,
                "Adjust Adgroup" to attribution.adgroup,
                "Adjust Creative" to attribution.creative
            ).filterValues { value -> value != null }.let { report ->
                tracker.report(AdjustReport(report))
                marketingIdsUpdater.get().updateAdjustMarketingIds()
            }
        })
        // The listener must be set on the config before this call, because the SDK is started with
        // that config.
        adjustWrapper.init(config)

        applicationCallbacks += adjustActivityLifecycleCallbacks

        tracker.addTracker(adjustTracker)
        marketingIdsUpdater.get().updateAdjustMarketingIds()
    }
}
