/*
 * Requests a refreshed access token from the AuthSuite SDK integration and hands the new token
 * string to a named JavaScript callback on the Android main thread. If the refresh fails, the
 * callback gets a JsExecutionError instead. Apart from calling refreshAccessToken, it follows the
 * same path as GetAccessTokenAction.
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
class GetRefreshedAccessTokenAction @Inject constructor(
    private val authSuite: AuthSuite,
    private val jsExecutor: JsExecutor
) {
    fun execute(callbackName: String): Disposable {
        val sdkIntegration = authSuite.sdkIntegration
        // The observeOn switch makes the JsExecutor calls in the subscriber run on the main
        // thread.
        return sdkIntegration.refreshAccessToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                deliverGetRefreshedAccessTokenResult(callbackName, result)
            }
    }

    private fun deliverGetRefreshedAccessTokenResult(callbackName: String, result: OperationResult<String, out NetworkErrorModel>) {
        when (result) {
            is OperationResult.Success -> jsExecutor.executeJsFunction(callbackName, result.data)
            is OperationResult.Error -> {
                // The safe cast passes only a ServerResponse through, and any other
                // NetworkErrorModel subtype becomes null before the error is built.
                jsExecutor.executeJsFunctionWithError(
                    callbackName,
                    JsExecutionError.fromNetworkErrorModel(result.errorData as? NetworkErrorModel.ServerResponse)
                )
            }
        }
    }
}
