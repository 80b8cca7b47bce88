/*
 * Restores and registers in-app subscriptions, then reports the outcome to a named JavaScript
 * callback. Each restoration result becomes a pair of an optional success message and an optional
 * error on the computation scheduler. The pair is unpacked on the main thread, where exactly one
 * JS call is made: a plain message for success, or an error call for failure.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@WebApiScope
class RestorePurchasesAction @Inject constructor(
    jsExecutor: JsExecutor,
    inAppPurchaseOperations: InAppPurchaseOperations,
    inAppPurchaseErrorModelMapper: WebInAppPurchaseErrorModelMapper,
    @WebApiDependency entityFlattenerFactory: EntityFlattener.Factory
) : InAppPurchaseAction(
    jsExecutor,
    inAppPurchaseOperations,
    inAppPurchaseErrorModelMapper,
    entityFlattenerFactory
) {
    /**
     * For example, NothingRestored maps to ("NOTHING_RESTORED", null) and Success to ("SUCCESS",
     * null). An Error is converted first to the web in-app purchase error model and then to a
     * JsExecutionError, which takes the second slot.
     */
    fun execute(callbackName: String): Disposable {
        return inAppPurchaseOperations.restoreAndRegisterSubscriptions()
            .observeOn(Schedulers.computation())
            .map { result ->
                when (result) {
                    is SubscriptionsRestorationResult.NothingRestored -> "NOTHING_RESTORED" to null
                    is SubscriptionsRestorationResult.Success -> "SUCCESS" to null
                    is SubscriptionsRestorationResult.Error -> null to convertToJsExecutionError(
                        convertToWebInAppPurchaseErrorModel(result.errorModel)
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (successMessage, error) ->
                deliverRestorePurchaseResult(callbackName, successMessage, error)
            }
    }

    private fun deliverRestorePurchaseResult(
        callbackName: String,
        successMessage: String?,
        error: JsExecutionError?
    ) {
        // Conditions are checked in order, so a success message wins over an error; when neither
        // is set, no callback is made.
        when {
            successMessage != null -> jsExecutor.executeJsFunction(callbackName, successMessage)
            error != null -> jsExecutor.executeJsFunctionWithError(callbackName, error)
        }
    }
}
