/*
 * Asks the content access status use case for its raw result and turns any error into a
 * JsExecutionError on the computation scheduler. It then switches to the Android main thread and
 * calls the named JavaScript callback through JsExecutor. On success the callback gets the raw
 * response string, and on error it gets the converted error. Each execute call starts its own
 * subscription, and the caller keeps the returned Disposable to stop delivery.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.sybenia.shared.rx.ComputationScheduler
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCase
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@WebApiScope
class CheckAccessStatusAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val contentAccessStatusUseCase: ContentAccessStatusUseCase
) {

    fun execute(callbackName: String): Disposable {
        // The conversion runs before the switch to the main thread, which matches the scheduler
        // annotation on convertToJsExecutionError. Only the JsExecutor calls happen on the main
        // thread.
        return contentAccessStatusUseCase.executeRaw()
            .observeOn(Schedulers.computation())
            .mapErrorResult(this::convertToJsExecutionError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result is OperationResult.Success) {
                    deliverSuccess(callbackName, result.data.rawData)
                } else if (result is OperationResult.Error) {
                    deliverError(callbackName, result.errorData)
                }
            }
    }

    private fun deliverSuccess(callbackName: String, result: String) {
        jsExecutor.executeJsFunction(callbackName, result)
    }

    private fun deliverError(callbackName: String, executionErrorData: JsExecutionError) {
        jsExecutor.executeJsFunctionWithError(callbackName, executionErrorData)
    }

    @ComputationScheduler
    private fun convertToJsExecutionError(model: RawNetworkErrorModel): JsExecutionError {
        // The message body is read only from a ServerResponse. Any other error model, or a missing
        // backend error or body, gives an empty string.
        val userMessageBody = (model.networkErrorModel as? NetworkErrorModel.ServerResponse)?.authSuiteBackendError?.userMessageBody ?: ""
        // The HTTP code is taken only when the model is an HttpError and is null otherwise. The
        // raw data is passed on in every case.
        return JsExecutionError.fromConvertedErrorResponse(
            userMessageBody,
            model.rawData,
            (model.networkErrorModel as? NetworkErrorModel.HttpError)?.httpErrorCode
        )
    }

}
