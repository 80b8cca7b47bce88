/*
 * Answers a JavaScript callback with whether the auth check reports the user as authorized.
 * `execute` runs `AuthCheckUseCase`, moves the result to the main thread, and calls either the
 * plain or the error variant of the callback.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.quadafen.util.OperationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@WebApiScope
class IsAuthorizedAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val authCheckUseCase: AuthCheckUseCase
) {

    /**
     * No `subscribeOn` is set, so the work starts on the calling thread unless the use case picks
     * its own scheduler. The caller holds the returned `Disposable`.
     */
    fun execute(callbackName: String): Disposable {
        return authCheckUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                when (it) {
                    is OperationResult.Success -> {
                        // Sends `true` only for `AuthCheckInfo.Authorized`; any other
                        // `AuthCheckInfo` value sends `false`.
                        jsExecutor.executeJsFunction(callbackName, it.data is AuthCheckInfo.Authorized)
                    }

                    is OperationResult.Error -> {
                        // The safe cast `as?` yields null for any error data that is not a
                        // `NetworkErrorModel.ServerResponse`, so `fromNetworkErrorModel` must
                        // accept null.
                        jsExecutor.executeJsFunctionWithError(
                            callbackName,
                            JsExecutionError.fromNetworkErrorModel(it.errorData as? NetworkErrorModel.ServerResponse)
                        )
                    }
                }.makeExhaustive
            }
    }
}
