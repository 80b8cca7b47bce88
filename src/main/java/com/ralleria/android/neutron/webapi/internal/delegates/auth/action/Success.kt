/*
 * Singleton outcome for a completed MVPD login; it sends the plain string SUCCESS to the named
 * callback.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor

object Success : MvpdAuthenticationResult() {
    override fun deliver(jsExecutor: JsExecutor, callbackName: String) {
        deliver(jsExecutor, "SUCCESS", callbackName)
    }
}
