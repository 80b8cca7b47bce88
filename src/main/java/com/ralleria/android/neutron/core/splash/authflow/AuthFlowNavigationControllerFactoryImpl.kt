/*
 * Builds one of two account controller variants from a flag passed at call time. Both variants
 * share the injected roadblock policy and no-roadblock controller. Only the account-enabled
 * variant also gets the account-connect strategy.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences
import com.ralleria.android.neutron.modulesapi.account.ShouldShowAccountConnectStrategy
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

class AuthFlowNavigationControllerFactoryImpl(
    private val roadblockPolicy: RoadblockVisibilityPolicy,
    private val noRoadblockAuthFlowNavigationController: NoRoadblockAuthFlowNavigationController,
    private val shouldShowAccountConnectStrategy: ShouldShowAccountConnectStrategy
) : AuthFlowNavigationControllerFactory {
    override fun create(
        accountFlowEnabled: Boolean,
        sharedPreferences: SharedPreferences
    ): AuthFlowNavigationAccountController {
        // Every call returns a new controller. The preferences come in per call rather than being
        // held by the factory, so the first-launch state follows whichever preferences the caller
        // supplies.
        return if (accountFlowEnabled) {
            AuthFlowNavigationAccountEnabledAccountController(
                roadblockPolicy,
                noRoadblockAuthFlowNavigationController,
                shouldShowAccountConnectStrategy,
                sharedPreferences
            )
        } else {
            AuthFlowNavigationAccountDisabledAccountController(
                roadblockPolicy,
                noRoadblockAuthFlowNavigationController,
                sharedPreferences
            )
        }
    }
}
