/*
 * Decides whether an authorized user sees the account-connect flow by combining the roadblock
 * config's accountFlowEnabled flag, the user's login state and a shown flag persisted in the
 * injected SharedPreferences.
 */
package com.ralleria.android.neutron.core.ui.internal

import android.content.SharedPreferences

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.account.ShouldShowAccountConnectStrategy
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo

import javax.inject.Inject

class ShouldShowAccountConnectStrategyImpl @Inject constructor(
    private val roadblockConfig: AuthRoadblockConfigValueProvider,
    override val sharedPreferences: SharedPreferences
) : ShouldShowAccountConnectStrategy, SharedPreferencesHolder {

    /**
     * Reads false until true is assigned; the value lives under this fixed key, so it survives
     * across launches, and this class itself never writes it.
     */
    override var accountConnectShown by SharedPreferenceDelegate(
        prefs = sharedPreferences,
        key = "ShouldShowAccountConnectStrategyImpl.accountConnectShown",
        defaultValue = false
    )

    /**
     * Returns true only when the account flow is enabled, the user is not logged in with a Ralleria
     * account, and the flow has not been shown yet.
     */
    override fun shouldShowAccountConnectFlow(initializationInfo: InitializationInfo.Authorized): Boolean {
        // The && short-circuits, so the stored flag is read only when the config and login checks
        // pass; enabled, not logged in but already shown gives false.
        return userHasSubscriptionWithoutAccountWhenAccountFlowEnabled(initializationInfo) &&
                !accountConnectShown
    }

    private fun userHasSubscriptionWithoutAccountWhenAccountFlowEnabled(
        initializationInfo: InitializationInfo.Authorized
    ): Boolean {
        return roadblockConfig.accountFlowEnabled && !initializationInfo.isLoggedInWithRalleriaAccount
    }
}
