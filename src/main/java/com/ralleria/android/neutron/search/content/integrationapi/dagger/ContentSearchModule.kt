/*
 * Wires the content search feature into the host graph. It lets dagger-android inject
 * SearchContentActivity through an activity-scoped subcomponent built from
 * SearchContentActivityModule, and it maps four feature interfaces to their implementations.
 * Including SearchProviderModule brings its bindings into whichever component installs this
 * module. Each @Binds only aliases an interface to an implementation type, so that implementation
 * must itself be constructible by Dagger, and any scoping comes from the implementation rather
 * than from these methods.
 */
package com.ralleria.android.neutron.search.content.integrationapi.dagger

import com.quadafen.playplex.dagger.scope.ActivityScope
import com.ralleria.android.neutron.modulesapi.search.CompletedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.ConvertedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.modulesapi.searchcontent.SearchContentNavigatorFactory
import com.ralleria.android.neutron.search.content.internal.SearchContentActivity
import com.ralleria.android.neutron.search.content.internal.SearchContentNavigatorFactoryImpl
import com.ralleria.android.neutron.search.content.internal.dagger.SearchContentActivityModule
import com.ralleria.android.neutron.search.content.internal.dagger.SearchProviderModule
import com.ralleria.android.neutron.search.content.internal.reporting.SearchSharedStatePublisherImpl
import com.ralleria.android.neutron.search.content.internal.reporting.mappers.CompletedSearchReportMapperImpl
import com.ralleria.android.neutron.search.content.internal.reporting.mappers.ConvertedSearchReportMapperImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The content search screen's injector, the navigator factory that opens it, the recent searches and
 * the search reporting state.
 */
@Module(includes = [SearchProviderModule::class])
abstract class ContentSearchModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SearchContentActivityModule::class])
    abstract fun contributeSearchContentActivity(): SearchContentActivity

    @Binds
    abstract fun bindSearchContentNavigatorFactory(factory: SearchContentNavigatorFactoryImpl): SearchContentNavigatorFactory

    @Binds
    abstract fun bindSearchSharedStatePublisher(publisher: SearchSharedStatePublisherImpl): SearchSharedState.Publisher

    @Binds
    abstract fun bindCompletedSearchReportMapper(mapper: CompletedSearchReportMapperImpl): CompletedSearchReportMapper

    @Binds
    abstract fun bindConvertedSearchReportMapper(mapper: ConvertedSearchReportMapperImpl): ConvertedSearchReportMapper
}
