/*
 * Tells a JavaScript callback whether the user can unsubscribe here, which it judges by whether a
 * Google Play in-app purchase is among the access methods in use. execute requests the content
 * access status, and deliverCanUnsubscribeResult handles the result on the main thread. It sends
 * the callback either a boolean or an error.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.quadafen.util.OperationResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CanUnsubscribeAction(
    private val authSuiteOperations: AuthSuiteOperations,
    private val jsExecutor: JsExecutor
) {

    /**
     * The returned Disposable lets the caller cancel the pending status request before the
     * callback runs.
     */
    fun execute(callbackName: String): Disposable {
        return authSuiteOperations.checkContentAccessStatus(LogoSchema.COLOR)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                deliverCanUnsubscribeResult(callbackName, result)
            }
    }

    private fun deliverCanUnsubscribeResult(
        callbackName: String,
        result: OperationResult<ContentAccessStatus, out NetworkErrorModel>
    ) {
        when (result) {
            is OperationResult.Success -> {
                // For example, methods holding InAppPurchase with GOOGLE_PLAY give true. An in-app
                // purchase from another store, only non-purchase methods, or an empty list all
                // give false.
                jsExecutor.executeJsFunction(
                    callbackName,
                    result.data.accessMethodsInUse
                        .filterIsInstance<ContentAccessMethod.InAppPurchase>()
                        .any { it.storeType == StoreType.GOOGLE_PLAY }
                )
            }
            is OperationResult.Error -> {
                // The as? cast passes the error on only when it is a ServerResponse, and passes
                // null for any other NetworkErrorModel.
                jsExecutor.executeJsFunctionWithError(
                    callbackName,
                    JsExecutionError.fromNetworkErrorModel(result.errorData as? NetworkErrorModel.ServerResponse)
                )
            }
        }
    }
}
