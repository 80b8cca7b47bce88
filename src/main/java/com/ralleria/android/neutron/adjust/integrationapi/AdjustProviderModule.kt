/*
 * Supplies the Adjust initializer and tracker as singletons, building the concrete internal
 * classes by hand. The initializer receives the tracker from this same module. The
 * AdjustTrackerImpl that init adds to the reporting Tracker is therefore the same instance given
 * to any other injection site.
 */
package com.ralleria.android.neutron.adjust.integrationapi

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.adjust.internal.AdjustActivityLifecycleCallbacks
import com.ralleria.android.neutron.adjust.internal.AdjustConfigFactory
import com.ralleria.android.neutron.adjust.internal.AdjustInitializerImpl
import com.ralleria.android.neutron.adjust.internal.AdjustTrackerImpl
import com.ralleria.android.neutron.adjust.internal.AdjustWrapper
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.quadafen.playplex.reporting.Tracker
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdjustProviderModule {

    /**
     * MarketingIdsUpdater is injected as Lazy, so it is resolved only when the initializer first
     * calls get(). The AdjustActivityLifecycleCallbacks is created here and, under Singleton
     * scope, only once.
     */
    @Provides
    @Singleton
    @JvmName("provideAdjustInitializer\$neutron_adjust_release")
    internal fun provideAdjustInitializer(
        adjustConfigFactory: AdjustConfigFactory,
        adjustWrapper: AdjustWrapper,
        adjustTracker: AdjustTracker,
        reportingTracker: Tracker,
        applicationCallbacks: SingletonApplicationCallbacks,
        marketingIdsUpdater: Lazy<MarketingIdsUpdater>
    ): AdjustInitializer = AdjustInitializerImpl(
        adjustConfigFactory,
        adjustWrapper,
        AdjustActivityLifecycleCallbacks(),
        adjustTracker,
        reportingTracker,
        applicationCallbacks,
        marketingIdsUpdater
    )

    /**
     * Shares the singleton AdjustWrapper from AdjustInternalModule with the initializer and the
     * marketing-ids provider.
     */
    @Provides
    @Singleton
    @JvmName("provideAdjustTracker\$neutron_adjust_release")
    internal fun provideAdjustTracker(
        adjustWrapper: AdjustWrapper,
        adjustClientConfig: AdjustClientConfig
    ): AdjustTracker = AdjustTrackerImpl(
        adjustWrapper,
        adjustClientConfig
    )

}
