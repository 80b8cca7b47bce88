/*
 * Wires the legal fragment's collaborators, each built from its host activity through
 * requireActivity. The navigation controller brings the fragment together with the settings
 * navigator provided here and the activity-scoped ScreenController. The result is that
 * legal-screen actions act on the same screen state as BalaActivity. Every provider needs the
 * fragment attached to an activity when it runs.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalNavigationController
import com.ralleria.android.neutron.bala.ui.internal.navigator.BalaFullscreenNavigatorImpl
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
internal class BalaLegalFragmentModule {

    @FragmentScope
    @Provides
    fun provideBackNavigator(uiBackNavigatorFactory: UiBackNavigatorFactory, fragment: BalaLegalFragment): UiBackNavigator {
        // This is bound to the host activity rather than the fragment.
        return uiBackNavigatorFactory.create(fragment.requireActivity())
    }

    /**
     * requireActivity throws IllegalStateException if the fragment has no activity yet.
     */
    @FragmentScope
    @Provides
    fun provideSettingsNavigator(settingsNavigatorFactory: SettingsNavigatorFactory, fragment: BalaLegalFragment): SettingsNavigator {
        return settingsNavigatorFactory.create(fragment.requireActivity())
    }

    /**
     * Uses the fullscreen navigator with the activity and its extras provider, unlike the frame
     * fragment's dialog navigator.
     */
    @FragmentScope
    @Provides
    internal fun provideBalaNavigator(fragment: BalaLegalFragment, activityExtrasProvider: ActivityExtrasProvider): BalaNavigator {
        return BalaFullscreenNavigatorImpl(fragment.requireActivity(), activityExtrasProvider)
    }

    /**
     * screenController comes from BalaActivityProviderModule, so this controller drives the same
     * instance the activity uses for back presses.
     */
    @FragmentScope
    @Provides
    internal fun provideBalaLegalNavigationController(
        fragment: BalaLegalFragment,
        settingsNavigator: SettingsNavigator,
        screenController: ScreenController
    ): BalaLegalNavigationController = BalaLegalNavigationController(fragment, settingsNavigator, screenController)
}
