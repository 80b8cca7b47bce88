/*
 * Dagger module for the container activity that includes its provider bindings and generates a
 * fragment-scoped injector for ContentBlocksFragment, built with ContentBlocksFragmentModule.
 */
package com.ralleria.android.neutron.contentblocks.dagger

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ContainerActivityProviderModule::class])
abstract class ContainerActivityModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [ContentBlocksFragmentModule::class])
    internal abstract fun contributeContentBlocksFragment(): ContentBlocksFragment
}
