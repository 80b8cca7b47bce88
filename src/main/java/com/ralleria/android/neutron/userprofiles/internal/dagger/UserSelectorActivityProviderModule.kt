/*
 * Supplies the activity-scoped bindings for the profile selector screen. The home screen navigator
 * is wrapped in a selector-specific proxy, and the error delegate is styled for the selector. Each
 * is built once per selector activity and shared by everything injected through its subcomponent.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorErrorStyleFactory
import com.ralleria.android.neutron.userprofiles.internal.ui.SelectorHomeScreenNavigatorProxy
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class UserSelectorActivityProviderModule {

    @ActivityScope
    @Provides
    fun provideHomeScreenNavigator(
        activity: ProfileSelectorActivity,
        homeScreenNavigatorFactory: HomeScreenNavigatorFactory
    ): HomeScreenNavigator {
        // The wrapped navigator is created for the selector activity itself, and the proxy
        // receives that same activity alongside it.
        return SelectorHomeScreenNavigatorProxy(
            activity,
            homeScreenNavigatorFactory.create(activity)
        )
    }

    /**
     * Binds the selector's own error style factory into the generic error delegate type.
     */
    @ActivityScope
    @Provides
    fun provideErrorViewModelDelegate(
        errorStyleFactory: ProfileSelectorErrorStyleFactory
    ) = ErrorViewModelDelegate(errorStyleFactory)
}
