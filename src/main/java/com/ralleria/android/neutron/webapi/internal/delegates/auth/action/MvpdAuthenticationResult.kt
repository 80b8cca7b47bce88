/*
 * Sealed base for MVPD login outcomes: each subclass picks a message and sends it to the callback
 * through the protected helper.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor

sealed class MvpdAuthenticationResult {

    abstract fun deliver(jsExecutor: JsExecutor, callbackName: String)

    protected fun deliver(jsExecutor: JsExecutor, message: String, callbackName: String) {
        jsExecutor.executeJsFunction(callbackName, message)
    }
}
