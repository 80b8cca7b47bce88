/*
 * Supplies web integration bindings as singletons: the WebConfig made by NogginWebConfigFactory,
 * NogginWebAnalyticsEventListener exposed as AnalyticsEventListener, and a GrownupsNavigator from
 * its factory.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.web.NogginWebAnalyticsEventListener
import com.ralleria.android.neutron.kids.library.internal.web.NogginWebConfigFactory
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NogginWebModule {

    /**
     * Singleton, so create() runs once and every consumer shares that WebConfig.
     */
    @Provides
    @Singleton
    fun provideWebConfig(nogginWebConfigFactory: NogginWebConfigFactory): WebConfig = nogginWebConfigFactory.create()

    /**
     * Returns the injected listener unchanged, only retyping it as AnalyticsEventListener.
     */
    @Provides
    @Singleton
    fun provideOnboardingEventDelegate(eventListener: NogginWebAnalyticsEventListener): AnalyticsEventListener = eventListener

    @Provides
    @Singleton
    fun provideGrownupsNavigator(grownupsNavigatorFactory: GrownupsNavigatorFactory): GrownupsNavigator {
        return grownupsNavigatorFactory.create()
    }
}
