/*
 * Gives the LegalFragment subcomponent a LegalNavigationController built from the injected
 * fragment and the settings navigator; the provider is unscoped, so each request builds a new
 * controller.
 */
package com.ralleria.android.neutron.settings.dagger

import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.settings.legal.LegalFragment
import com.ralleria.android.neutron.settings.legal.LegalNavigationController
import dagger.Module
import dagger.Provides

@Module
class LegalFragmentModule {

    @Provides
    fun provideNavigationController(
        fragment: LegalFragment,
        settingsNavigator: SettingsNavigator
    ) = LegalNavigationController(fragment, settingsNavigator)
}
