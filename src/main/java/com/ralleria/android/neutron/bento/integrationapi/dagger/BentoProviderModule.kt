/*
 * Dagger module that supplies single instances of Bento reporting objects. These are the
 * visitor-id loader's shared instance, a wrapper built from the application and the Neutron
 * dependency factory, and a report builder made from resources and the value tracking manager.
 */
package com.ralleria.android.neutron.bento.integrationapi.dagger

import android.app.Application
import android.content.res.Resources

import com.ralleria.android.neutron.bento.internal.NeutronBentoDependencyFactory
import com.quadafen.android.bento.adobeanalytics.wrapper.VisitorIdLoader
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.BentoReportBuilder
import com.quadafen.playplex.reporting.bento.BentoWrapper
import com.quadafen.playplex.reporting.pageinfo.PageInfo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BentoProviderModule {
    @Provides
    @Singleton
    internal fun provideVisitorIdLoader(): VisitorIdLoader = VisitorIdLoader.INSTANCE

    /**
     * Must stay internal because it takes the internal NeutronBentoDependencyFactory as a
     * parameter.
     */
    @Provides
    @Singleton
    internal fun provideBentoWrapper(
        app: Application,
        bentoDependencyFactory: NeutronBentoDependencyFactory
    ): BentoWrapper {
        return BentoWrapper(app, bentoDependencyFactory)
    }

    @Provides
    @Singleton
    fun provideBentoReportBuilder(
        resources: Resources,
        reportValueTrackingManager: ReportValueTrackingManager<PageInfo>
    ): BentoReportBuilder {
        return BentoReportBuilder(
            resources,
            reportValueTrackingManager,
            emptyList()
        )
    }
}
