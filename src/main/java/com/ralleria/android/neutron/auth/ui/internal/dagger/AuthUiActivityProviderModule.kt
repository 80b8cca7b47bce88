/*
 * Supplies the activity-scoped objects of the auth flow, all derived from AuthUiActivity:
 * navigators built by factories, the fragment manager and lifecycle, and values the activity
 * carries (deeplink data, deeplink flag, picker details and start config).
 * AuthFlowNavigationController is assembled from several of these same bindings, so within one
 * activity it shares their single instances with any other consumer. Every provider except the
 * winback navigator is @ActivityScope and runs at most once per activity component. The winback
 * provider is unscoped.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.ralleria.android.neutron.auth.ui.internal.AuthFlowNavigationController
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowStartConfig
import com.ralleria.android.neutron.auth.ui.internal.AuthUiActivity
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentNavigator
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentResultDeliverer
import com.ralleria.android.neutron.auth.ui.internal.error.SmsAppNavigator
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
internal class AuthUiActivityProviderModule {

    /**
     * FragmentActivity resolves through AuthUiActivityModule's binding, so the factory receives
     * this AuthUiActivity.
     */
    @Provides
    @ActivityScope
    fun provideBackNavigator(
        uiBackNavigatorFactory: UiBackNavigatorFactory,
        activity: FragmentActivity
    ): UiBackNavigator = uiBackNavigatorFactory.create(activity)

    @Provides
    @ActivityScope
    fun provideAuthNavigator(
        navigatorFactory: AuthUiNavigatorFactory,
        activity: FragmentActivity
    ): AuthUiNavigator = navigatorFactory.create(activity)

    @Provides
    @ActivityScope
    fun provideSettingsNavigator(
        navigatorFactory: SettingsNavigatorFactory,
        activity: Activity
    ): SettingsNavigator = navigatorFactory.create(activity)

    /**
     * Being activity-scoped, this is read from the activity once and then cached for the
     * component.
     */
    @Provides
    @ActivityScope
    fun provideFragmentManager(activity: AuthUiActivity): FragmentManager = activity.supportFragmentManager

    /**
     * activity.deeplinkData is read when the controller is first requested. It must therefore be
     * set on the activity before anything injects a ContentNavigationController.
     */
    @Provides
    @ActivityScope
    fun provideContentNavigationController(
        factory: ContentNavigationControllerFactory,
        activity: AuthUiActivity
    ): ContentNavigationController = factory.create(activity, activity.deeplinkData)

    /**
     * The UiBackNavigator and ContentNavigationController arguments resolve to the scoped
     * instances provided above. The controller and any other injection site therefore use the same
     * objects.
     */
    @Provides
    @ActivityScope
    fun provideAuthFlowNavigationController(
        activity: AuthUiActivity,
        authUiFragmentNavigator: AuthUiFragmentNavigator,
        uiBackNavigator: UiBackNavigator,
        contentNavigationController: ContentNavigationController,
        roadblockConfig: AuthRoadblockConfigValueProvider,
        authUiFragmentResultDeliverer: AuthUiFragmentResultDeliverer
    ): AuthFlowNavigationController = AuthFlowNavigationController(
        activity,
        authUiFragmentNavigator,
        uiBackNavigator,
        contentNavigationController,
        roadblockConfig,
        authUiFragmentResultDeliverer
    )

    @Provides
    @ActivityScope
    fun provideSmsAppNavigatorFactory(
        activity: AuthUiActivity
    ): SmsAppNavigator.Factory = SmsAppNavigator.Factory(activity)

    /**
     * This provider, and the picker-details and start-config providers below, read a property from
     * the activity once per component and cache it. A later reassignment on the activity does not
     * reach objects that were already injected.
     */
    @Provides
    @ActivityScope
    fun provideFromDeeplinkFlag(
        activity: AuthUiActivity
    ): FromDeeplinkFlag = activity.fromDeeplinkFlag

    /**
     * pickerData may be null. Because the binding type is nullable, injection sites must also
     * declare AuthPickerDetailsResult? to receive it.
     */
    @Provides
    @ActivityScope
    fun provideAuthPickerDetailsResult(
        activity: AuthUiActivity
    ): AuthPickerDetailsResult? = activity.pickerData

    @Provides
    @ActivityScope
    fun provideLifecycle(
        activity: AuthUiActivity
    ): Lifecycle = activity.lifecycle

    @Provides
    @ActivityScope
    fun provideAuthFlowStartConfig(
        activity: AuthUiActivity
    ): AuthFlowStartConfig = activity.authFlowStartConfig

    /**
     * This provider has no scope annotation, so Dagger calls it on every injection. It returns
     * WinbackSubscriptionNavigator.EMPTY each time.
     */
    @Provides
    internal fun provideEmptyWinbackSubscriptionNavigator(): WinbackSubscriptionNavigator =
        WinbackSubscriptionNavigator.EMPTY
}
