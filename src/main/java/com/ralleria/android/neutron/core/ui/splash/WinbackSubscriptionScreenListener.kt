/*
 * Callable that passes winback subscription screen data to the navigator, which shows that screen.
 * This lets the navigator be supplied as a plain (WinbackSubscriptionScreenData) -> Unit function.
 */
package com.ralleria.android.neutron.core.ui.splash

import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator

class WinbackSubscriptionScreenListener(val navigator: WinbackSubscriptionNavigator) :
    (WinbackSubscriptionScreenData) -> Unit {
    override fun invoke(winbackSubscriptionScreenData: WinbackSubscriptionScreenData) {
        navigator.showWinbackSubscriptionScreen(winbackSubscriptionScreenData)
    }

}
