/*
 * Declares the bindings for NogginMainActivity's activity-scoped graph and the fragments injected
 * within it. The activity is exposed as a plain Activity, and NogginMainActivityProviderModule
 * supplies the navigators and other per-activity objects.
 */
package com.ralleria.android.neutron.kids.library.module

import android.app.Activity
import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment
import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksFragmentModule
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.userprofiles.integrationapi.ProfileButtonFragment
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        NogginMainActivityProviderModule::class
    ]
)
internal abstract class NogginMainActivityModule {

    /**
     * Lets code that asks for Activity inside this graph receive the NogginMainActivity instance.
     */
    @Binds
    @ActivityScope
    internal abstract fun activity(activity: NogginMainActivity): Activity

    /**
     * dagger.android generates a FragmentScope subcomponent of the activity graph for this
     * fragment. The fragment therefore sees all activity bindings plus those from
     * ContentBlocksFragmentModule.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ContentBlocksFragmentModule::class])
    internal abstract fun contributeContentBlocksFragment(): ContentBlocksFragment

    /**
     * No extra modules are listed, so ProfileButtonFragment is injected only from bindings
     * inherited from the activity graph and its parents.
     */
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contributeProfileButtonFragment(): ProfileButtonFragment
}
