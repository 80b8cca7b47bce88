/*
 * Supplies the Dagger bindings the grown-ups settings activity injects. Most are built by passing
 * the activity to an injected factory, which ties each object to that one activity instance. Every
 * binding is ActivityScope, so within one activity component each is created at most once and
 * shared by all its injection sites.
 */
package com.ralleria.android.neutron.settings.grownups.internal.dagger

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SettingsGrownupsActivityProviderModule {

    /**
     * Takes the plain Activity type rather than SettingsGrownupsActivity, so it resolves through
     * the component's Activity binding.
     */
    @Provides
    @ActivityScope
    fun provideSettingsNavigator(navigatorFactory: SettingsNavigatorFactory, activity: Activity): SettingsNavigator {
        return navigatorFactory.create(activity)
    }

    /**
     * Hands out the activity's support fragment manager; because of the scope, it is read once,
     * when first requested in the component.
     */
    @Provides
    @ActivityScope
    fun provideFragmentManager(activity: SettingsGrownupsActivity): FragmentManager = activity.supportFragmentManager

    @Provides
    @ActivityScope
    fun provideAccountNavigator(activity: SettingsGrownupsActivity, accountNavigatorFactory: AccountNavigatorFactory): AccountNavigator {
        // The activity is wrapped in an AndroidUiComponent first, since the account navigator
        // factory takes that wrapper rather than the activity itself.
        return accountNavigatorFactory.create(AndroidUiComponent.Factory.create(activity))
    }

    @Provides
    @ActivityScope
    fun provideContentNavigationController(
        activity: SettingsGrownupsActivity,
        factory: ContentNavigationControllerFactory
    ): ContentNavigationController = factory.create(activity)

    @Provides
    @ActivityScope
    fun provideHelpshiftNavigator(
        activity: SettingsGrownupsActivity,
        helpshiftNavigatorFactory: HelpshiftNavigatorFactory
    ): HelpshiftNavigator = helpshiftNavigatorFactory.create(activity)

    /**
     * The factory needs no activity input; the scope keeps one view model instance shared by
     * everything injected into this activity component.
     */
    @Provides
    @ActivityScope
    fun provideSuccessfulSignInViewModel(factory: SuccessfulAuthMessageViewModelFactory): SuccessfulAuthMessageViewModel {
        return factory.create()
    }

    /**
     * Passes SourceComponent.GROWNUPS so the age-gate flow controller is created with this screen
     * as its source.
     */
    @Provides
    @ActivityScope
    fun provideAgeGateFlowController(
        ageGateFlowControllerFactory: AgeGateFlowControllerFactory,
        activity: SettingsGrownupsActivity
    ): AgeGateFlowController = ageGateFlowControllerFactory.create(activity, SourceComponent.GROWNUPS)
}
