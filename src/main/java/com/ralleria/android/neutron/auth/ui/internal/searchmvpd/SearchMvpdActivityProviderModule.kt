/*
 * Dagger module that builds per-activity objects from the SearchMvpdActivity instance. With
 * @ActivityScope, each binding gives one shared instance within an activity's component. The back
 * navigator and content navigation controller come from injected factories given the activity, and
 * the activity itself is exposed as both lifecycle owner and source of the fragment manager.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SearchMvpdActivityProviderModule {

    @ActivityScope
    @Provides
    fun provideBackNavigator(
        uiBackNavigatorFactory: UiBackNavigatorFactory,
        activity: SearchMvpdActivity
    ): UiBackNavigator = uiBackNavigatorFactory.create(activity)

    @ActivityScope
    @Provides
    fun provideContentNavigationController(
        factory: ContentNavigationControllerFactory,
        activity: SearchMvpdActivity
    ): ContentNavigationController = factory.create(activity)

    @ActivityScope
    @Provides
    fun provideLifecycleOwner(activity: SearchMvpdActivity): LifecycleOwner = activity

    @ActivityScope
    @Provides
    fun provideFragmentManager(activity: SearchMvpdActivity): FragmentManager =
        activity.supportFragmentManager
}
