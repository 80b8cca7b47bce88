/*
 * Dagger module that builds the auth-flow navigation account controller in two steps: a factory is
 * provided from the roadblock visibility policy, the no-roadblock controller and the
 * account-connect strategy, then the controller is created from that factory with the account-flow
 * flag and shared preferences.
 */
package com.ralleria.android.neutron.core.ui.dagger.module

import android.content.SharedPreferences

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationAccountController
import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationControllerFactory
import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationControllerFactoryImpl
import com.ralleria.android.neutron.core.splash.authflow.NoRoadblockAuthFlowNavigationController
import com.ralleria.android.neutron.modulesapi.account.ShouldShowAccountConnectStrategy
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider

import dagger.Module
import dagger.Provides

@Module
class CoreUiProviderModule {

    @Provides
    fun provideAuthFlowNavigationControllerFactory(
        roadblockVisibilityPolicyProvider: RoadblockVisibilityPolicyProvider,
        noRoadblockAuthFlowNavigationController: NoRoadblockAuthFlowNavigationController,
        shouldShowAccountConnectStrategy: ShouldShowAccountConnectStrategy,
    ): AuthFlowNavigationControllerFactory {
        // The policy is fetched each time this method runs and passed as a value, so the factory
        // keeps the policy from that moment rather than the provider.
        return AuthFlowNavigationControllerFactoryImpl(
            roadblockVisibilityPolicyProvider.getPolicy(),
            noRoadblockAuthFlowNavigationController,
            shouldShowAccountConnectStrategy
        )
    }

    @Provides
    fun provideAuthFlowNavigationController(
        authFlowNavigationControllerFactory: AuthFlowNavigationControllerFactory,
        roadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
        sharedPreferences: SharedPreferences
    ): AuthFlowNavigationAccountController {
        // The accountFlowEnabled flag is likewise read at creation time and handed to the factory
        // together with the shared preferences.
        return authFlowNavigationControllerFactory.create(
            roadblockConfigValueProvider.accountFlowEnabled,
            sharedPreferences
        )
    }
}
