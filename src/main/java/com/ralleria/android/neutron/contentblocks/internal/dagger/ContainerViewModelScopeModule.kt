/*
 * Places a runtime InitialContainerConfig instance into the ViewModel-scoped graph, where it can
 * be injected.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import dagger.Module
import dagger.Provides

@Module
class ContainerViewModelScopeModule (
    private val initialContainerConfig: InitialContainerConfig
) {

    @Provides
    fun provideInitialContainerConfig(): InitialContainerConfig = initialContainerConfig
}
