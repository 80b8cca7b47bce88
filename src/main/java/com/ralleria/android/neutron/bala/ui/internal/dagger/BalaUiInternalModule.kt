/*
 * Top-level injector declarations for this UI module. They register the fullscreen activity with
 * its own module tree, and the frame fragment separately with its navigator module.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import com.ralleria.android.neutron.bala.ui.internal.BalaFrameFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BalaUiInternalModule {

    /**
     * The activity subcomponent includes BalaActivityModule, which brings in the fragment
     * injectors and activity providers.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [BalaActivityModule::class])
    internal abstract fun contributeBalaActivity(): BalaActivity

    /**
     * Declared here rather than under BalaActivity, so this fragment cannot see that activity's
     * scoped bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [BalaFrameFragmentModule::class])
    internal abstract fun contributeBalaFrameFragment(): BalaFrameFragment
}
