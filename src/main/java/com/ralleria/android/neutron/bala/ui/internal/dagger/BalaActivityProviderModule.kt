/*
 * Supplies the activity-scoped objects of BalaActivity, most of them built from the injected
 * activity itself. Fragment navigation, screen switching and back handling all hang off one
 * FragmentManager and one ScreenController per activity instance, which the child fragment
 * subcomponents reuse.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import androidx.fragment.app.FragmentManager

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaNavigationController
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenControllerFactory
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
internal class BalaActivityProviderModule {

    /**
     * This is the activity's own supportFragmentManager, so fragment transactions made through it
     * target this activity.
     */
    @ActivityScope
    @Provides
    fun provideFragmentManager(activity: BalaActivity): FragmentManager =
        activity.supportFragmentManager

    /**
     * Uses the activity-scoped manager above, so the navigator and the activity share one manager.
     */
    @ActivityScope
    @Provides
    fun provideBalaFragmentNavigator(fragmentManager: FragmentManager) =
        BalaFragmentNavigator(fragmentManager)

    /**
     * The activity is passed for both constructor parameters.
     */
    @ActivityScope
    @Provides
    internal fun provideNavigationController(activity: BalaActivity): BalaNavigationController =
        BalaNavigationController(activity, activity)

    /**
     * The mode comes from the activity's lazily read launch argument, so it is fixed once the
     * controller is created. The activity and every fragment that asks for it get this one
     * instance.
     */
    @ActivityScope
    @Provides
    internal fun provideScreenController(activity: BalaActivity, factory: ScreenControllerFactory): ScreenController =
        factory.create(activity, activity.legalScreenMode)

    /**
     * Builds the back navigator from the activity itself.
     */
    @ActivityScope
    @Provides
    fun provideBackNavigator(uiBackNavigatorFactory: UiBackNavigatorFactory, activity: BalaActivity): UiBackNavigator =
        uiBackNavigatorFactory.create(activity)
}
