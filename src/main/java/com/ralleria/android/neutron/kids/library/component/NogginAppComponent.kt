/*
 * Declares the app-wide singleton Dagger graph, built from the common and build-type modules,
 * which also serves as parent for the view-model scope components of content blocks, containers,
 * auth, video, search and provider search. Callers must set all three builder instances
 * (application, local config, flavor config) before build(), because Dagger's generated builder
 * rejects missing bound instances. Those instances then become injectable anywhere in the graph.
 * After building, the application passes itself to inject to receive its fields, and the offline
 * refresh detector can be fetched straight from the component.
 */
package com.ralleria.android.neutron.kids.library.component

import android.app.Application

import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeComponent
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModelScopeComponent
import com.ralleria.android.neutron.commons.dagger.AppComponent
import com.ralleria.android.neutron.contentblocks.integrationapi.ContainerViewModelScopeComponent
import com.ralleria.android.neutron.contentblocks.integrationapi.ContentBlocksViewModelScopeComponent
import com.ralleria.android.neutron.core.BaseNeutronApplication
import com.ralleria.android.neutron.kids.dagger.module.NogginBuildTypeDependenciesModule
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig
import com.ralleria.android.neutron.kids.library.integrationapi.NogginLocalConfig
import com.ralleria.android.neutron.kids.library.internal.offline.OfflineModeDependencyRefreshDetector
import com.ralleria.android.neutron.kids.library.module.NogginCommonDependenciesModule
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeComponent
import com.ralleria.android.neutron.search.content.internal.dagger.SearchViewModelScopeComponent

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Suppress("EXPOSED_SUPER_INTERFACE") // auth-ui keeps its view-model scope component internal
@Singleton @Component(modules = [NogginCommonDependenciesModule::class, NogginBuildTypeDependenciesModule::class]) interface NogginAppComponent :
    AppComponent,
    ContentBlocksViewModelScopeComponent.ParentComponent,
    ContainerViewModelScopeComponent.ParentComponent,
    AuthViewModelScopeComponent.ParentComponent,
    VideoViewModelScopeComponent.ParentComponent,
    SearchViewModelScopeComponent.ParentComponent,
    SearchMvpdViewModelScopeComponent.ParentComponent {
    /**
     * Member injection for the application, typed to this component so the base application class
     * can be reused across apps.
     */
    fun inject(application: BaseNeutronApplication<NogginAppComponent>)

    /**
     * Provision method, so code holding the component can get the detector without being injected
     * itself.
     */
    fun offlineModeDependencyRefreshDetector(): OfflineModeDependencyRefreshDetector

    @Component.Builder interface Builder {
        /**
         * The Application instance becomes available to anything in the graph that needs a
         * context.
         */
        @BindsInstance fun application(application: Application): Builder
        @BindsInstance fun nogginLocalConfig(localConfig: NogginLocalConfig): Builder
        /**
         * Binding the flavor config here lets modules read the per-flavor SDK settings it carries.
         */
        @BindsInstance fun nogginFlavorConfig(flavorConfig: NogginFlavorConfig): Builder
        fun build(): NogginAppComponent
    }
}
