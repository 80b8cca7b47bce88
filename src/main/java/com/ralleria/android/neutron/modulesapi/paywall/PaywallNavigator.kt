/*
 * Declares showing a paywall with a play warning flag, plus a shared request code.
 */
package com.ralleria.android.neutron.modulesapi.paywall

interface PaywallNavigator {
    fun showPaywall(playWarning: Boolean)

    companion object {
        const val OPEN_PAYWALL_REQUEST_CODE = 19803
    }
}
