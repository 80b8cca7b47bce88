/*
 * Supplies objects tied to a single NogginMainActivity instance. These are its lifecycle, the
 * successful-auth message view model, the home container config, and navigators for Bala, user
 * profiles and the update overlay. Every provider is @ActivityScope, so each value is created once
 * per activity graph and shared by that activity's fragments. The navigators are built from the
 * activity or its supportFragmentManager, which ties them to that activity instance.
 */
package com.ralleria.android.neutron.kids.library.module

import androidx.lifecycle.Lifecycle
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ScreenType
import dagger.Module
import dagger.Provides

@Module
class NogginMainActivityProviderModule {

    @Provides
    @ActivityScope
    fun provideLifecycle(activity: NogginMainActivity): Lifecycle = activity.lifecycle

    /**
     * The factory is called once per activity graph because of the scope; later injections reuse
     * the same view model.
     */
    @Provides
    @ActivityScope
    fun provideSuccessfulAuthMessageViewModel(factory: SuccessfulAuthMessageViewModelFactory): SuccessfulAuthMessageViewModel =
        factory.create()

    /**
     * Builds the initial container from the HOME screen URL in the app configuration and marks it
     * as ContainerType.HOME. This is the config the content blocks container starts with in this
     * activity.
     */
    @Provides
    @ActivityScope
    fun provideContainerConfig(
        appConfiguration: AppConfiguration
    ): InitialContainerConfig = InitialContainerConfig(
        appConfiguration.screensConfiguration.getScreenUrl(ScreenType.HOME),
        ContainerType.HOME
    )

    @Provides
    @ActivityScope
    fun provideBalaNavigator(activity: NogginMainActivity, balaNavigatorFactory: BalaNavigatorFactory): BalaNavigator {
        // Uses the dialog variant of the navigator, backed by the activity's own fragment manager.
        return balaNavigatorFactory.createDialogNavigator(activity.supportFragmentManager)
    }

    @Provides
    @ActivityScope
    fun provideUserProfileNavigator(
        activity: NogginMainActivity,
        userProfilesNavigatorFactory: UserProfilesNavigatorFactory
    ): UserProfilesNavigator = userProfilesNavigatorFactory.create(activity)

    @Provides
    @ActivityScope
    fun provideUpdateOverlayNavigator(activity: NogginMainActivity, factory: UpdateOverlayNavigatorFactory): UpdateOverlayNavigator {
        // Bound to this activity's fragment manager, so a new navigator is made for each
        // NogginMainActivity graph.
        return factory.create(activity.supportFragmentManager)
    }
}
