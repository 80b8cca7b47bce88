/*
 * Decides whether the winback subscription screen should appear after initialization. An
 * authorized result always returns false, and any other result returns the specialOffer flag of
 * its deeplink data.
 */
package com.ralleria.android.neutron.core.splash

import com.ralleria.android.neutron.modulesapi.auth.ShouldShowWinbackSubscriptionScreenStrategy
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import javax.inject.Inject

class ShouldShowWinbackSubscriptionScreenStrategyImpl
@Inject constructor() : ShouldShowWinbackSubscriptionScreenStrategy {

    override fun shouldShowWinbackSubscriptionScreen(initializationInfo: InitializationInfo): Boolean {
        return if (initializationInfo is InitializationInfo.Authorized) {
            false
        } else {
            initializationInfo.deeplinkData.specialOffer
        }
    }
}
