/*
 * Strategy contract that decides from InitializationInfo whether to show a winback subscription
 * screen, with a companion default.
 */
package com.ralleria.android.neutron.modulesapi.auth

import com.ralleria.android.neutron.modulesapi.common.InitializationInfo

interface ShouldShowWinbackSubscriptionScreenStrategy {
    fun shouldShowWinbackSubscriptionScreen(initializationInfo: InitializationInfo): Boolean

    companion object {
        /**
         * EMPTY ignores its argument and always answers false.
         */
        val EMPTY = object : ShouldShowWinbackSubscriptionScreenStrategy {
            override fun shouldShowWinbackSubscriptionScreen(initializationInfo: InitializationInfo): Boolean = false
        }
    }
}
