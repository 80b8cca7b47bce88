/*
 * Fetches subscription details for the product ids listed in the web config and passes the result,
 * or an error, to a named JavaScript callback. `execute` builds one Rx chain. A successful result
 * is turned into a string payload by `SubscriptionModelMapper`. A failure goes through the two
 * error conversions inherited from `InAppPurchaseAction`. `deliverSubscriptionOptionsResult` then
 * runs on the main thread and picks the plain or error variant of the callback.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.ralleria.android.neutron.webapi.internal.subscription.SubscriptionModelMapper
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import com.quadafen.util.mapSuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GetSubscriptionOptionsAction(
    jsExecutor: JsExecutor,
    inAppPurchaseOperations: InAppPurchaseOperations,
    inAppPurchaseErrorModelMapper: WebInAppPurchaseErrorModelMapper,
    private val webConfig: WebConfig,
    private val subscriptionModelMapper: SubscriptionModelMapper,
    entityFlattenerFactory: EntityFlattener.Factory
) : InAppPurchaseAction(jsExecutor, inAppPurchaseOperations, inAppPurchaseErrorModelMapper, entityFlattenerFactory) {

    fun execute(callbackName: String): Disposable {
        // Mapping and both error conversions run on the computation scheduler, and only delivery
        // moves back to the main thread. The two `mapErrorResult` steps must stay in this order,
        // because the second takes the `WebInAppPurchaseErrorModel` that the first produces.
        return inAppPurchaseOperations.getSubscriptionsDetails(webConfig.inAppPurchaseProductIds)
            .observeOn(Schedulers.computation())
            .mapSuccessResult { subscriptionModelMapper.mapToSubscriptionOptions(it) }
            .mapErrorResult(::convertToWebInAppPurchaseErrorModel)
            .mapErrorResult(::convertToJsExecutionError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { result: OperationResult<String, JsExecutionError> ->
                deliverSubscriptionOptionsResult(
                    callbackName,
                    result
                )
            }
    }

    private fun deliverSubscriptionOptionsResult(
        callbackName: String,
        subscriptionOptions: OperationResult<String, JsExecutionError>
    ) {
        // A success sends the mapped string as the callback argument. An error sends the converted
        // `JsExecutionError` to the same callback name through the error variant.
        when (subscriptionOptions) {
            is OperationResult.Success -> jsExecutor.executeJsFunction(callbackName, subscriptionOptions.data)
            is OperationResult.Error -> jsExecutor.executeJsFunctionWithError(
                callbackName,
                subscriptionOptions.errorData
            )
        }
    }
}
