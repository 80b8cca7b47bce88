/*
 * Implements the winback navigator by handing the screen data unchanged to the auth UI navigator.
 * Dagger provides one instance per activity scope, so calls go through the navigator injected into
 * that scope.
 */
package com.ralleria.android.neutron.core.splash.authflow

import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import com.quadafen.playplex.dagger.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class WinbackSubscriptionNavigatorImpl @Inject constructor(
    private val authUiNavigator: AuthUiNavigator
) : WinbackSubscriptionNavigator {

    override fun showWinbackSubscriptionScreen(winbackData: WinbackSubscriptionScreenData) {
        authUiNavigator.showWinbackSubscriptionScreen(winbackData)
    }
}
