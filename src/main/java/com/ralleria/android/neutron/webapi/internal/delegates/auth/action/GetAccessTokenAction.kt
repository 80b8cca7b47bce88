/*
 * Fetches an access token from the AuthSuite SDK integration and reports it to a named JavaScript
 * callback on the Android main thread. The callback gets the token string on success or a
 * JsExecutionError on failure. The returned Disposable lets the caller cancel delivery.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.quadafen.util.OperationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@WebApiScope
class GetAccessTokenAction @Inject constructor(
    private val authSuite: AuthSuite,
    private val jsExecutor: JsExecutor
) {
    fun execute(callbackName: String): Disposable {
        val sdkIntegration = authSuite.sdkIntegration
        // Switching to the main thread before subscribe means JsExecutor is always called from the
        // main thread.
        return sdkIntegration.getAccessToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                deliverGetAccessTokenResult(callbackName, result)
            }
    }

    private fun deliverGetAccessTokenResult(callbackName: String, result: OperationResult<String, out NetworkErrorModel>) {
        when (result) {
            is OperationResult.Success -> jsExecutor.executeJsFunction(callbackName, result.data)
            is OperationResult.Error -> {
                // Only a ServerResponse error is passed on, and any other NetworkErrorModel
                // subtype reaches fromNetworkErrorModel as null.
                jsExecutor.executeJsFunctionWithError(
                    callbackName,
                    JsExecutionError.fromNetworkErrorModel(result.errorData as? NetworkErrorModel.ServerResponse)
                )
            }
        }
    }
}
