/*
 * Sets up the SettingsActivity subcomponent: it exposes the activity as both Activity and
 * LifecycleOwner and pulls in the provider module, whose navigator provider asks for that Activity
 * binding.
 */
package com.ralleria.android.neutron.settings.dagger

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.settings.SettingsActivity
import com.ralleria.android.neutron.settings.legal.LegalFragment
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [SettingsActivityProviderModule::class])
abstract class SettingsActivityModule {

    @ActivityScope
    @Binds
    internal abstract fun activity(activity: SettingsActivity): Activity

    /**
     * Generates a fragment-scoped subcomponent that injects LegalFragment with
     * LegalFragmentModule, which can use the activity's bindings such as the navigator.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [LegalFragmentModule::class])
    internal abstract fun contributeLegalFragment(): LegalFragment

    @ActivityScope
    @Binds
    internal abstract fun lifecycleOwner(activity: SettingsActivity): LifecycleOwner
}
