/*
 * Bindings available inside each SettingsGrownupsActivity subcomponent. The activity instance
 * handed in at injection is offered under the Activity type. A fragment injector is contributed as
 * a child of this subcomponent, so the fragment can reach activity-level bindings.
 */
package com.ralleria.android.neutron.settings.grownups.internal.dagger

import android.app.Activity
import com.quadafen.playplex.dagger.scope.FragmentScope
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsFragment
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsFragmentModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The activity subcomponent's bindings: the activity as a plain Activity (which the provider module
 * asks for) and the injector of the settings fragment it shows.
 */
@Module(includes = [SettingsGrownupsActivityProviderModule::class])
internal abstract class SettingsGrownupsActivityModule {

    @Binds
    abstract fun bindActivity(activity: SettingsGrownupsActivity): Activity

    @FragmentScope
    @ContributesAndroidInjector(modules = [SettingsGrownupsFragmentModule::class])
    abstract fun contributeSettingsGrownupsFragment(): SettingsGrownupsFragment
}
