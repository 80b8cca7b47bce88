/*
 * Provides objects derived from the settings activity, a SettingsNavigator and its support
 * FragmentManager, each made once per activity component because of ActivityScope. The Activity
 * argument comes from the binding in SettingsActivityModule, which includes this module.
 */
package com.ralleria.android.neutron.settings.dagger

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.ralleria.android.neutron.settings.SettingsActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SettingsActivityProviderModule {

    /**
     * Activity scope runs the factory once, so every consumer in this component, including
     * LegalNavigationController, shares one navigator.
     */
    @ActivityScope
    @Provides
    fun provideSettingsNavigator(navigatorFactory: SettingsNavigatorFactory, activity: Activity): SettingsNavigator {
        return navigatorFactory.create(activity)
    }

    @ActivityScope
    @Provides
    fun provideFragmentManager(activity: SettingsActivity): FragmentManager {
        return activity.supportFragmentManager
    }
}
