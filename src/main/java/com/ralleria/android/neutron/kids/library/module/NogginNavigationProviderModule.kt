/*
 * Wires navigation into Dagger at application scope. The central piece is a singleton
 * ContentNavigationControllerFactory. Its create call takes a FragmentActivity and builds every
 * activity-bound navigator from it. It groups the start-up navigators into an
 * InitialScreenNavigator, then hands them, together with the app-wide trackers and configs, to
 * ContentNavigationControllerImpl. The HomeScreenNavigatorFactory this needs is supplied by the
 * same module. The dialog and play-along navigators are separate singletons that hold only a
 * factory or a provider.
 */
package com.ralleria.android.neutron.kids.library.module

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.kids.library.internal.navigation.ContentNavigationControllerImpl
import com.ralleria.android.neutron.kids.library.internal.navigation.HomeScreenNavigatorFactoryImpl
import com.ralleria.android.neutron.kids.library.internal.navigation.InitialScreenNavigator
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigatorImpl
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigator
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginPlayAlongsNavigatorImpl
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigatorFactory
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
class NogginNavigationProviderModule {
    /**
     * Only activity-independent dependencies are injected here. The two Lazy wrappers are passed
     * on unresolved, so AbTestNotificationSender and AppConfiguration are built only when the
     * controller first calls get() on them, not when this factory or a controller is created.
     */
    @Provides
    @Singleton
    fun provideContentNavigationControllerFactory(
        onboardingNavigatorFactory: OnboardingNavigatorFactory,
        authNavigatorFactory: AuthUiNavigatorFactory,
        entryLocationTracker: ReportValueTrackingManager<EntryLocation>,
        abTestNotificationSender: Lazy<AbTestNotificationSender>,
        roadblockConfig: AuthRoadblockConfig,
        appConfiguration: Lazy<AppConfiguration>,
        updateOverlayNavigatorFactory: UpdateOverlayNavigatorFactory,
        userProfileConfig: UserProfileConfig,
        userProfilesNavigatorFactory: UserProfilesNavigatorFactory,
        homeScreenNavigatorFactory: HomeScreenNavigatorFactory,
        accountNavigatorFactory: AccountNavigatorFactory,
        videoNavigatorFactory: VideoNavigatorFactory,
        contentBlocksContainerNavigatorFactory: ContentBlocksContainerNavigatorFactory
    ): ContentNavigationControllerFactory =
        object : ContentNavigationControllerFactory {
            // Builds a new controller on every call. All activity-bound navigators are created
            // from the given activity here and never stored in the singleton.
            override fun create(activity: FragmentActivity, initialDeeplinkData: DeeplinkData?): ContentNavigationController {
                // The fragment manager is used only by the update overlay navigator; every other
                // factory receives the activity itself.
                val fragmentManager = activity.supportFragmentManager
                val updateOverlayNavigator = updateOverlayNavigatorFactory.create(fragmentManager)
                val onboardingNavigator = onboardingNavigatorFactory.create(activity)
                // Onboarding, update overlay, user profiles and home screen navigators are
                // gathered here as the navigators that choose the first screen. userProfileConfig
                // is given both to this navigator and to the controller.
                val initialScreenNavigator = InitialScreenNavigator(
                    onboardingNavigator = onboardingNavigator,
                    updateOverlayNavigator = updateOverlayNavigator,
                    userProfilesNavigator = userProfilesNavigatorFactory.create(activity),
                    homeScreenNavigator = homeScreenNavigatorFactory.create(activity),
                    userProfileConfig = userProfileConfig
                )
                val authNavigator = authNavigatorFactory.create(activity)
                // A second userProfilesNavigatorFactory.create call, separate from the one made
                // for InitialScreenNavigator above, supplies the controller's own
                // userProfilesNavigator.
                val userProfileNavigator = userProfilesNavigatorFactory.create(activity)
                // The account navigator is the only one created from an AndroidUiComponent
                // wrapping the activity rather than from the activity directly.
                return ContentNavigationControllerImpl(
                    initialScreenNavigator = initialScreenNavigator,
                    authNavigator = authNavigator,
                    entryLocationTracker = entryLocationTracker,
                    abTestNotificationSender = abTestNotificationSender,
                    roadblockConfig = roadblockConfig,
                    appConfiguration = appConfiguration,
                    userProfileConfig = userProfileConfig,
                    userProfilesNavigator = userProfileNavigator,
                    accountNavigator = accountNavigatorFactory.create(AndroidUiComponent.Factory.create(activity)),
                    videoNavigator = videoNavigatorFactory.create(activity),
                    contentBlocksContainerNavigator = contentBlocksContainerNavigatorFactory.create(activity)
                )
            }
        }

    /**
     * Singleton dialog navigator that keeps the DialogNavigatorFactory; it takes no activity at
     * construction.
     */
    @Provides
    @Singleton
    fun provideNogginDialogNavigator(dialogNavigatorFactory: DialogNavigatorFactory): NogginDialogNavigator {
        return NogginDialogNavigatorImpl(dialogNavigatorFactory)
    }

    /**
     * Receives a Provider rather than an AppConfiguration, so the configuration is looked up from
     * the graph on each get() call instead of once when this singleton is built.
     */
    @Provides
    @Singleton
    fun provideNogginPlayAlongsNavigator(appConfigurationProvider: Provider<AppConfiguration>): NogginPlayAlongsNavigator {
        return NogginPlayAlongsNavigatorImpl(appConfigurationProvider)
    }

    /**
     * Satisfies the HomeScreenNavigatorFactory parameter of
     * provideContentNavigationControllerFactory. As a singleton, one
     * HomeScreenNavigatorFactoryImpl serves every controller created.
     */
    @Provides
    @Singleton
    fun provideNogginHomeScreenNavigator(): HomeScreenNavigatorFactory {
        return HomeScreenNavigatorFactoryImpl()
    }
}
