/*
 * Root Dagger module of the kids library. It includes the provider module, the EMPTY cast and
 * account modules, the country config module and a generated assisted-inject module. It registers
 * an activity-scoped injector for NogginMainActivity and maps library interfaces to their
 * implementations with @Binds. NogginAppComponent is bound as the parent of several
 * view-model-scope components, so those child components get their dependencies from the app
 * component. OfflineRepositoryImpl backs both the read-write and the read-only offline repository
 * types.
 */
package com.ralleria.android.neutron.kids.library.module

import com.squareup.inject.assisted.dagger2.AssistedModule
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowControllerFactory
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeComponent
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModelScopeComponent
import com.ralleria.android.neutron.contentblocks.integrationapi.ContainerViewModelScopeComponent
import com.ralleria.android.neutron.contentblocks.integrationapi.ContentBlocksViewModelScopeComponent
import com.ralleria.android.neutron.core.splash.init.ErrorConfigFactory
import com.ralleria.android.neutron.core.ui.splash.SplashViewModel
import com.ralleria.android.neutron.country.config.integrationapi.CountryConfigModule
import com.ralleria.android.neutron.kids.library.component.NogginAppComponent
import com.ralleria.android.neutron.kids.library.internal.common.NogginVersionProviderImpl
import com.ralleria.android.neutron.kids.library.internal.error.ErrorConfigFactoryImpl
import com.ralleria.android.neutron.kids.library.internal.error.SplashErrorHandlingStrategy
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.kids.library.internal.navigation.ActivityExtrasProviderImpl
import com.ralleria.android.neutron.kids.library.internal.offline.OfflineRepositoryImpl
import com.ralleria.android.neutron.kids.library.internal.offline.ReadWriteOfflineRepository
import com.ralleria.android.neutron.kids.library.internal.roadblock.AuthRoadblockFlowControllerFactoryImpl
import com.ralleria.android.neutron.kids.library.internal.web.NogginRawJsonConfigProvider
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import com.ralleria.android.neutron.modulesapi.common.VersionProvider
import com.ralleria.android.neutron.modulesapi.domain.RawJsonConfigProvider
import com.ralleria.android.neutron.modulesapi.offline.OfflineRepository
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeComponent
import com.ralleria.android.neutron.search.content.internal.dagger.SearchViewModelScopeComponent
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@AssistedModule
@Module(
    includes = [
        KidsLibraryProviderModule::class,
        KidsLibraryEmptyCastModule::class,
        KidsLibraryEmptyAccountModule::class,
        CountryConfigModule::class,
        AssistedInject_KidsLibraryModule::class,
    ]
)
abstract class KidsLibraryModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            NogginMainActivityModule::class,
        ]
    )
    abstract fun contributeNogginMainActivity(): NogginMainActivity

    @Binds
    internal abstract fun bindErrorHandlingSrategy(impl: SplashErrorHandlingStrategy): SplashViewModel.ErrorHandlingStrategy

    @Binds
    internal abstract fun bindActivityExtrasProvider(extrasProvider: ActivityExtrasProviderImpl): ActivityExtrasProvider

    @Binds
    abstract fun bindReadWriteOfflineRepository(offlineRepository: OfflineRepositoryImpl): ReadWriteOfflineRepository

    @Binds
    abstract fun bindOfflineRepository(offlineRepository: OfflineRepositoryImpl): OfflineRepository

    @Binds
    abstract fun bindRawJsonConfigProvider(provider: NogginRawJsonConfigProvider): RawJsonConfigProvider

    @Binds
    abstract fun bindErrorConfigFactory(errorConfigFactory: ErrorConfigFactoryImpl): ErrorConfigFactory

    /**
     * Dagger exposes a component's own type in its graph, so NogginAppComponent can serve as
     * ParentComponent here and below; it must implement each of these ParentComponent interfaces.
     */
    @Binds
    abstract fun bindVideoViewModelScopeParentComponent(comp: NogginAppComponent): VideoViewModelScopeComponent.ParentComponent

    @Binds
    internal abstract fun bindAuthViewModelScopeParentComponent(comp: NogginAppComponent): AuthViewModelScopeComponent.ParentComponent

    @Binds
    abstract fun bindContentBlocksViewModelScopeParentComponent(comp: NogginAppComponent): ContentBlocksViewModelScopeComponent.ParentComponent

    @Binds
    abstract fun bindContainerViewModelScopeParentComponent(comp: NogginAppComponent): ContainerViewModelScopeComponent.ParentComponent

    @Binds
    abstract fun bindSearchMvpdScopeParentComponent(comp: NogginAppComponent): SearchMvpdViewModelScopeComponent.ParentComponent

    @Binds
    abstract fun bindSearchViewModelScopeParentComponent(comp: NogginAppComponent): SearchViewModelScopeComponent.ParentComponent

    /**
     * Requests for VersionProvider get NogginVersionProviderImpl.
     */
    @Binds
    abstract fun bindNogginVersionProviderImpl(provider: NogginVersionProviderImpl): VersionProvider

    /**
     * Roadblock flows created through AuthRoadblockFlowControllerFactory use this library's
     * implementation.
     */
    @Binds
    abstract fun bindAuthRoadblockFlowControllerFactory(authRoadblockFlowController: AuthRoadblockFlowControllerFactoryImpl): AuthRoadblockFlowControllerFactory
}
