/*
 * Supplies activity-scoped objects derived from the injected ContainerActivity: its config, a
 * CutoutHeightProvider over its content view, and a ContainerNavigationController. The controller
 * gets paywall and navbar-settings navigators that their factories build against that same
 * activity. Because every binding here is activity-scoped, each value is created once per
 * component and then reused.
 */
package com.ralleria.android.neutron.contentblocks.dagger

import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.ralleria.android.neutron.contentblocks.ContainerActivity
import com.ralleria.android.neutron.contentblocks.navigation.ContainerNavigationController
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.utils.delegates.viewbinding.contentView

import dagger.Module
import dagger.Provides

@Module
class ContainerActivityProviderModule {

    /**
     * Republishes the activity's own config object as the InitialContainerConfig binding, so other
     * bindings in this graph can depend on it without touching the activity.
     */
    @ActivityScope
    @Provides
    fun provideInitialContainerConfig(activity: ContainerActivity) = activity.config

    @ActivityScope
    @Provides
    fun provideCutoutHeightProvider(activity: ContainerActivity) = CutoutHeightProvider(activity.contentView)

    /**
     * The JvmName sets the JVM method name explicitly to the mangled form Kotlin uses for internal
     * members of this module.
     */
    @ActivityScope
    @Provides
    @JvmName("provideContainerNavigationController\$neutron_contentblocks_release")
    internal fun provideContainerNavigationController(
        paywallNavigatorFactory: PaywallNavigatorFactory,
        navbarSettingsNavigatorFactory: NavbarSettingsNavigatorFactory,
        activity: ContainerActivity,
        initialContainerConfig: InitialContainerConfig,
        entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
        splashNavigator: SplashNavigator
    ): ContainerNavigationController {
        // The navbar-settings navigator is created with the activity's supportFragmentManager,
        // while the paywall navigator only needs the activity.
        return ContainerNavigationController(
            activity,
            paywallNavigatorFactory.create(activity),
            navbarSettingsNavigatorFactory.create(activity, activity.supportFragmentManager),
            initialContainerConfig,
            entryLocationTracker,
            splashNavigator
        )
    }
}
