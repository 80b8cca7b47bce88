/*
 * Registers ContainerActivity for dagger-android injection and includes the provider module that
 * supplies shared helpers.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger

import com.ralleria.android.neutron.contentblocks.ContainerActivity
import com.ralleria.android.neutron.contentblocks.dagger.ContainerActivityModule
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        ContentBlocksInternalProviderModule::class
    ]
)
internal abstract class ContentBlocksInternalModule {

    /**
     * Dagger generates an ActivityScope subcomponent for ContainerActivity that is built with
     * ContainerActivityModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ContainerActivityModule::class])
    abstract fun contributeContainerActivity(): ContainerActivity
}
