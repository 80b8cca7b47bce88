/*
 * Opens the winback subscription screen, with a no-op EMPTY instance for callers that have no such
 * screen to show.
 */
package com.ralleria.android.neutron.modulesapi.common

import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData

interface WinbackSubscriptionNavigator {
    fun showWinbackSubscriptionScreen(winbackData: WinbackSubscriptionScreenData)

    companion object {
        val EMPTY: WinbackSubscriptionNavigator = object : WinbackSubscriptionNavigator {
            override fun showWinbackSubscriptionScreen(winbackData: WinbackSubscriptionScreenData) = Unit
        }
    }
}
