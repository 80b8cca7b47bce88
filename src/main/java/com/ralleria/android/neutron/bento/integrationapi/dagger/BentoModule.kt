/*
 * Assembles the reporting graph: it pulls in two provider modules and binds each public reporting
 * interface to its internal class, so consumers inject the interface while the class stays
 * internal to this module. Only the two tracking managers are scoped on the binding; the other
 * bindings take whatever scope, if any, their implementation class declares.
 */
package com.ralleria.android.neutron.bento.integrationapi.dagger

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.bento.internal.LoggerReportingImpl
import com.ralleria.android.neutron.bento.internal.ReportMapFactoryImpl
import com.ralleria.android.neutron.bento.internal.appcontextdata.BentoAppContextDataUpdateTriggerImpl
import com.ralleria.android.neutron.bento.internal.authsuite.AuthSuiteMarketingIdsUpdater
import com.ralleria.android.neutron.bento.internal.dagger.BentoInternalProviderModule
import com.ralleria.android.neutron.bento.internal.reportbuilders.PageNameBuilderImpl
import com.ralleria.android.neutron.bento.internal.reporter.ExternalProcessPageViewReporterImpl
import com.ralleria.android.neutron.bento.internal.reporter.PageViewReporterImpl
import com.ralleria.android.neutron.bento.internal.tracker.NeutronBentoTrackerImpl
import com.ralleria.android.neutron.bento.internal.trackingmanager.BentoPersistentPageTrackingManager
import com.ralleria.android.neutron.bento.internal.trackingmanager.EntryLocationPersistentTrackingManager
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.ralleria.android.neutron.modulesapi.bento.appcontextdata.BentoAppContextDataUpdateTrigger
import com.ralleria.android.neutron.modulesapi.bento.reportbuilders.PageNameBuilder
import com.ralleria.android.neutron.modulesapi.bento.reporter.ExternalProcessPageViewReporter
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.bento.tracker.NeutronBentoTracker
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.LoggerReporting
import com.quadafen.playplex.reporting.pageinfo.PageInfo

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * The whole Bento graph: the providers, and each public interface bound to its internal
 * implementation.
 */
@Module(
    includes = [
        BentoProviderModule::class,
        BentoInternalProviderModule::class
    ]
)
abstract class BentoModule {

    /**
     * ReportMapFactoryImpl needs only DeviceConfiguration, which must itself be bound in this
     * graph.
     */
    @Binds
    internal abstract fun bindReportMapFactory(impl: ReportMapFactoryImpl): ReportMapFactory

    /**
     * The trigger's constructor asks for BentoController and six updaters, so all of them must be
     * resolvable here.
     */
    @Binds
    internal abstract fun bindBentoAppContextDataUpdateTrigger(impl: BentoAppContextDataUpdateTriggerImpl): BentoAppContextDataUpdateTrigger

    @Binds
    internal abstract fun bindMarketingIdsUpdater(impl: AuthSuiteMarketingIdsUpdater): MarketingIdsUpdater

    /**
     * Exposes LoggerReportingImpl under the LoggerReporting type from the shared reporting
     * library.
     */
    @Binds
    internal abstract fun bindLoggerReporting(impl: LoggerReportingImpl): LoggerReporting

    @Binds
    internal abstract fun bindPageNameBuilder(impl: PageNameBuilderImpl): PageNameBuilder

    /**
     * PageViewReporter and ExternalProcessPageViewReporter are separate bindings, so injecting one
     * never yields the other's implementation.
     */
    @Binds
    internal abstract fun bindPageViewReporter(impl: PageViewReporterImpl): PageViewReporter

    @Binds
    internal abstract fun bindExternalProcessPageViewReporter(impl: ExternalProcessPageViewReporterImpl): ExternalProcessPageViewReporter

    @Binds
    internal abstract fun bindNeutronBentoTracker(impl: NeutronBentoTrackerImpl): NeutronBentoTracker

    /** One page tracker, so the last page seen is the same for every report builder. */
    @Binds
    @Singleton
    internal abstract fun bindPageTrackingManager(impl: BentoPersistentPageTrackingManager): ReportValueTrackingManager<PageInfo>

    @Binds
    @Singleton
    internal abstract fun bindEntryLocationTrackingManager(impl: EntryLocationPersistentTrackingManager): ReportValueTrackingManager<EntryLocation>
}
