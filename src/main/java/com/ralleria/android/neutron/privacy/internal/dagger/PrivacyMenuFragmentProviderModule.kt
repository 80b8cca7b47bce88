/*
 * Works from whichever Fragment the current subcomponent binds. It takes that fragment's parent
 * manager and builds one navigation controller from it per fragment scope.
 */
package com.ralleria.android.neutron.privacy.internal.dagger

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentNavigationController
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentNavigationControllerFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PrivacyMenuFragmentProviderModule {
    @FragmentScope
    @Provides
    fun provideFragmentManager(fragment: Fragment): FragmentManager = fragment.parentFragmentManager

    /**
     * Built once per fragment scope from the factory, always with the parent manager above.
     */
    @FragmentScope
    @Provides
    fun providePrivacyMenuContentNavigationController(
        fragmentManager: FragmentManager,
        privacyMenuContentNavigationControllerFactory: PrivacyMenuContentNavigationControllerFactory
    ): PrivacyMenuContentNavigationController =
        privacyMenuContentNavigationControllerFactory.create(fragmentManager)
}
