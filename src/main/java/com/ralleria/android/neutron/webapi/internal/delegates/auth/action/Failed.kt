/*
 * Models the failure outcomes of an MVPD web login as a sealed hierarchy. When deliver is called,
 * each case reports itself to a named JavaScript callback through JsExecutor. Most cases build a
 * JsExecutionError through the shared deliverError helper. Abort instead forwards the fixed text
 * ABORTED to a three-argument deliver inherited from the parent.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError

sealed class Failed : MvpdAuthenticationResult() {

    object Abort : Failed() {

        override fun deliver(
            jsExecutor: JsExecutor,
            callbackName: String
        ) {
            // This call has three arguments, so it resolves to a different overload from the
            // two-argument deliver being overridden and does not recurse.
            deliver(
                jsExecutor,
                "ABORTED",
                callbackName
            )
        }
    }

    object BrowserNotInstalled : Failed() {

        override fun deliver(
            jsExecutor: JsExecutor,
            callbackName: String
        ) =
            deliverError(
                jsExecutor,
                "Browser not installed",
                callbackName
            )
    }

    class NetworkError(val error: NetworkErrorModel.ServerResponse?) : Failed() {

        /**
         * A null server response and a null message body both deliver an empty message.
         */
        override fun deliver(
            jsExecutor: JsExecutor,
            callbackName: String
        ) =
            deliverError(
                jsExecutor,
                error?.messageBody ?: "",
                callbackName
            )
    }

    class LocalError(val error: MvpdWebLoginError.LocalError) :
        Failed() {

        override fun deliver(
            jsExecutor: JsExecutor,
            callbackName: String
        ) {
            deliverError(
                jsExecutor,
                error.message,
                callbackName
            )
        }
    }

    class UserCancelledLoginError(
        val error: NetworkErrorModel.ServerResponse,
        private val response: String
    ) :
        Failed() {

        override fun deliver(
            jsExecutor: JsExecutor,
            callbackName: String
        ) {
            // Only this case fills the error's response field, passing the stored raw response
            // along with the message body.
            deliverError(
                jsExecutor,
                error.messageBody ?: "",
                callbackName,
                response
            )
        }
    }

    /**
     * The response defaults to null, so every case except UserCancelledLoginError sends an error
     * with no response.
     */
    protected fun deliverError(
        jsExecutor: JsExecutor,
        message: String,
        callbackName: String,
        response: String? = null
    ) {
        jsExecutor.executeJsFunctionWithError(
            callbackName, JsExecutionError(
                message,
                response = response
            )
        )
    }
}
