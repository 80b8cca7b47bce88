/*
 * Decides whether the account connect flow should be shown after an authorized initialization, and
 * keeps a flag for whether it was already shown.
 */
package com.ralleria.android.neutron.modulesapi.account

import com.ralleria.android.neutron.modulesapi.common.InitializationInfo

interface ShouldShowAccountConnectStrategy {

    var accountConnectShown: Boolean

    fun shouldShowAccountConnectFlow(initializationInfo: InitializationInfo.Authorized): Boolean

    companion object {
        val EMPTY: ShouldShowAccountConnectStrategy = object : ShouldShowAccountConnectStrategy {
            // Always reads false and discards writes, so this strategy never shows the flow.
            override var accountConnectShown: Boolean
                get() = false
                set(value) {}

            override fun shouldShowAccountConnectFlow(initializationInfo: InitializationInfo.Authorized) = false
        }
    }
}
