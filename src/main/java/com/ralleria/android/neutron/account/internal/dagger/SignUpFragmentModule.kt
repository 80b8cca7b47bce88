/*
 * Provides Dagger bindings for the sign-up fragment. The fragment serves as its LifecycleOwner, a
 * SettingsNavigator is built on the fragment's host activity, and a DialogNavigator is built on
 * the fragment's child fragment manager, which is exposed under the ChildFragmentManager
 * qualifier.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.account.internal.signup.SignUpFragment
import com.ralleria.android.neutron.commons.dagger.ChildFragmentManager
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import dagger.Module
import dagger.Provides

@Module
class SignUpFragmentModule {

    @Provides
    internal fun provideLifecycleOwner(fragment: SignUpFragment): LifecycleOwner = fragment

    /**
     * requireActivity throws if the fragment is not attached to an activity, so this binding can
     * only be resolved while the fragment is attached.
     */
    @Provides
    internal fun provideSettingsNavigator(settingsNavigatorFactory: SettingsNavigatorFactory, fragment: SignUpFragment): SettingsNavigator =
        settingsNavigatorFactory.create(fragment.requireActivity())

    @Provides
    @ChildFragmentManager
    fun provideFragmentManager(fragment: SignUpFragment): FragmentManager = fragment.childFragmentManager

    @Provides
    fun provideDialogNavigator(
        dialogNavigatorFactory: DialogNavigatorFactory,
        @ChildFragmentManager fragmentManager: FragmentManager
    ): DialogNavigator = dialogNavigatorFactory.create(fragmentManager)
}
