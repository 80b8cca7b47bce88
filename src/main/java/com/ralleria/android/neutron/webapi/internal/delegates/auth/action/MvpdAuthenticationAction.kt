/*
 * Runs the MVPD web login flow for a given code and reports the outcome to a named JavaScript
 * callback. If the flow launches, the action waits for the next activity result and passes it to
 * the login client; if launching fails, the launch error is mapped straight away. Both paths yield
 * an MvpdAuthenticationResult, which is delivered on the main thread through the JS executor. The
 * login client and the error flattener are created once per instance and shared by every call.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFlowError
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginSuccess
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsActionErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MvpdAuthenticationAction(
    private val jsExecutor: JsExecutor,
    private val webApiActivityResult: Observable<ActivityResult>,
    private val uiComponent: AndroidUiComponent,
    mvpdOperations: MvpdOperations,
    entityFlattenerFactory: EntityFlattener.Factory
) {
    private val mvpdAuthenticationErrorModelFlattener =
        entityFlattenerFactory.create(JsActionErrorModel.MvpdAuthenticationErrorModel::class)

    private val mvpdWebLoginClient: MvpdWebLoginClient = mvpdOperations.createMvpdWebLoginClient()

    /**
     * The caller owns the returned Disposable; disposing it before the activity result arrives
     * means the callback is never invoked.
     */
    fun execute(callbackName: String, mvpdCode: String): Disposable {
        return mvpdWebLoginClient.startLoginFlow(uiComponent, mvpdCode)
            .flatMap { loginResult ->
                when (loginResult) {
                    is OperationResult.Success -> waitForResult()
                    is OperationResult.Error -> Single.just(mapError(loginResult.errorData))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { result -> result.deliver(jsExecutor, callbackName) }
    }

    /**
     * Subscribes to the activity result stream only after the login flow has launched, and uses
     * just its first emission; firstOrError turns a stream that completes empty into an error.
     */
    private fun waitForResult(): Single<MvpdAuthenticationResult> {
        return webApiActivityResult
            .firstOrError()
            .flatMap { mvpdWebLoginClient.handleActivityResult(it) }
            .map { when (it) {
                is OperationResult.Success -> mapSuccess(it.data)
                is OperationResult.Error -> mapError(it.errorData)
            } }
    }

    private fun mapSuccess(successData: MvpdWebLoginSuccess): MvpdAuthenticationResult {
        // A cancelled or ignored login becomes Failed.Abort even though the client reported
        // success, so only a genuine completion sends SUCCESS.
        return if (successData.cancelled || successData.ignore) Failed.Abort else Success
    }

    private fun mapError(error: LaunchingMvpdWebLoginFlowError): MvpdAuthenticationResult {
        // A NetworkError keeps its error model only when it is a ServerResponse; any other model
        // becomes null through the safe cast. PageNotLoaded is reported as a local error with a
        // fixed message.
        return when (error) {
            is LaunchingMvpdWebLoginFlowError.NetworkError -> Failed.NetworkError(error.errorModel as? NetworkErrorModel.ServerResponse)
            is LaunchingMvpdWebLoginFlowError.BrowserNotInstalledError -> Failed.BrowserNotInstalled
            is LaunchingMvpdWebLoginFlowError.PageNotLoaded -> Failed.LocalError(MvpdWebLoginError.LocalError("Could not load page"))
        }
    }

    private fun mapError(error: MvpdWebLoginError): MvpdAuthenticationResult {
        return when (error) {
            is MvpdWebLoginError.LocalError -> Failed.LocalError(error)
            is MvpdWebLoginError.NetworkError -> toNetworkErrorResult(error.errorModel)

        }
    }

    private fun toNetworkErrorResult(networkErrorModel: NetworkErrorModel): MvpdAuthenticationResult {
        if (networkErrorModel !is NetworkErrorModel.ServerResponse) {
            return Failed.NetworkError(null)
        }

        // USER_CANCELLED_LOGIN is singled out so that JavaScript receives a flattened error model;
        // any other code passes the server response through unchanged.
        return when (networkErrorModel.errorCode) {
            AuthSuiteBackendError.Code.USER_CANCELLED_LOGIN -> createUserCancelledLoginError(networkErrorModel)
            else -> Failed.NetworkError(networkErrorModel)
        }
    }

    private fun createUserCancelledLoginError(error: NetworkErrorModel.ServerResponse): Failed.UserCancelledLoginError {
        // The errorCode cannot be null here, because the caller matched it against
        // USER_CANCELLED_LOGIN, so the !! does not throw on this path.
        val errorModel = JsActionErrorModel.MvpdAuthenticationErrorModel(
            error.errorCode!!.backendValue,
            error.messageTitle,
            error.messageBody
        )

        // Serialises the model with the flattener built in the constructor; the string is carried
        // alongside the original server error.
        val errorMessage = mvpdAuthenticationErrorModelFlattener.toString(errorModel)

        return Failed.UserCancelledLoginError(
            error,
            errorMessage
        )
    }
}
