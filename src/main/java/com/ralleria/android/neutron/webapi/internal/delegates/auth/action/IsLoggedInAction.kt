/*
 * Answers a JavaScript callback with a boolean taken from the auth check result, or with an error.
 * It follows the same flow as `IsAuthorizedAction`: run `AuthCheckUseCase`, observe on the main
 * thread, then call the plain or error variant of the callback.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.quadafen.util.OperationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@WebApiScope
class IsLoggedInAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val authCheckUseCase: AuthCheckUseCase
) {

    /**
     * Each call starts a new auth check, and the caller must keep or dispose the returned
     * subscription. No `subscribeOn` is set, so the use case decides where its own work runs.
     */
    fun execute(callbackName: String): Disposable {
        // Observing on the main thread means every `jsExecutor` call below happens on the main
        // thread.
        return authCheckUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // On success this reports isLoggedInWithRalleriaAccount, not the authorization state
                // that IsAuthorizedAction reads from the same use case. An error that isn't a
                // ServerResponse reaches fromNetworkErrorModel as null.
                when (it) {
                    is OperationResult.Success -> jsExecutor.executeJsFunction(callbackName, it.data.isLoggedInWithRalleriaAccount)
                    is OperationResult.Error -> jsExecutor.executeJsFunctionWithError(
                        callbackName,
                        JsExecutionError.fromNetworkErrorModel(it.errorData as? NetworkErrorModel.ServerResponse)
                    )
                }.makeExhaustive
            }
    }
}
