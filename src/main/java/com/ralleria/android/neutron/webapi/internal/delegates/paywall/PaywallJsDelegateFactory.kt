/*
 * Builds a paywall delegate around an onClose action the caller supplies.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.paywall

interface PaywallJsDelegateFactory {
    fun create(onClose: () -> Unit): PaywallJsDelegate
}
