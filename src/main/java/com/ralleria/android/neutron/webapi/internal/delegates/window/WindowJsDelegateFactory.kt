/*
 * Builds a window delegate around an onClose action the caller supplies.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.window

interface WindowJsDelegateFactory {
    fun create(onClose: () -> Unit): WindowJsDelegate
}
