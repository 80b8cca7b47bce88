/*
 * Runs a subscription purchase requested by web content and reports the outcome to a named
 * JavaScript callback. execute launches the store purchase flow and turns any launch failure into
 * a JsExecutionError. On success it switches to the stream of new-purchase registration states.
 * subscribeToPurchaseRegistration and mapToBuySubscriptionResult turn each state into a
 * BuySubscriptionResult, and handleBuySubscriptionResult delivers it. Error conversion runs on the
 * computation scheduler, while results reach the callback on the Android main thread.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import android.app.Activity

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Being WebApiScope-scoped, one instance is shared within that scope; jsExecutor and
 * inAppPurchaseOperations, used as members below, are reached through InAppPurchaseAction.
 */
@WebApiScope
class BuySubscriptionAction @Inject constructor(
    private val activity: Activity,
    private val analyticsEventListener: AnalyticsEventListener,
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
    The flow is as follows:
     * Launch the purchase flow -
     *   If error => deliver error
     * Subscribe to purchase registration
     * Handle each event of purchase registration
     * */
    fun execute(callbackName: String, productId: String): Disposable {
        // The returned Disposable is the caller's handle for stopping the whole flow. takeUntil
        // lets Progress values through, then emits the first Success or Error and completes, which
        // also ends the registration subscription, so the callback gets at most one final answer.
        // Launch errors are converted in two steps before flatMapObservable, so
        // subscribeToPurchaseRegistration only ever sees a JsExecutionError on failure.
        return inAppPurchaseOperations.launchPurchaseFlow(activity, productId)
            .observeOn(Schedulers.computation())
            .mapErrorResult(::convertToWebInAppPurchaseErrorModel)
            .mapErrorResult(::convertToJsExecutionError)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapObservable(::subscribeToPurchaseRegistration)
            .takeUntil { it != BuySubscriptionResult.Progress }
            .subscribe { buySubscriptionResult ->
                handleBuySubscriptionResult(callbackName, buySubscriptionResult)
            }
    }

    private fun handleBuySubscriptionResult(
        callbackName: String,
        result: BuySubscriptionResult
    ) {
        // Progress is only an intermediate step in the stream, so nothing is sent to the page for
        // it.
        when (result) {
            is BuySubscriptionResult.Progress -> {
                // NO-OP
            }
            is BuySubscriptionResult.Success -> {
                // Only a successful purchase records the analytics event, and it is sent before
                // the page callback gets the "SUCCESS" string.
                analyticsEventListener.onNext(AnalyticsEvent.SubscriptionSuccess)
                jsExecutor.executeJsFunction(callbackName, "SUCCESS")
            }
            is BuySubscriptionResult.Error -> {
                jsExecutor.executeJsFunctionWithError(callbackName, result.error)
            }
        }
    }

    /**
     * A failed launch becomes a single Error value and registration is never contacted. A
     * successful launch subscribes to getAndRegisterNewPurchases, maps each state off the main
     * thread and hands it back on the main thread.
     */
    private fun subscribeToPurchaseRegistration(status: OperationResult<Unit, JsExecutionError>): Observable<BuySubscriptionResult> {
        return when (status) {
            is OperationResult.Success -> {
                inAppPurchaseOperations.getAndRegisterNewPurchases()
                    .observeOn(Schedulers.computation())
                    .map(::mapToBuySubscriptionResult)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            is OperationResult.Error -> Observable.just(
                BuySubscriptionResult.Error(error = status.errorData)
            )
        }
    }

    /**
     * InProgress maps to Progress and Success to Success. Cancelled becomes an Error built from
     * the CANCELED model, and Error goes through the same two conversions as launch failures, so
     * the page sees one error shape for both cases.
     */
    private fun mapToBuySubscriptionResult(state: NewPurchaseRegistrationState): BuySubscriptionResult {
        return when (state) {
            is NewPurchaseRegistrationState.InProgress -> BuySubscriptionResult.Progress
            is NewPurchaseRegistrationState.Success -> BuySubscriptionResult.Success
            is NewPurchaseRegistrationState.Cancelled -> BuySubscriptionResult.Error(
                convertToJsExecutionError(WebInAppPurchaseErrorModelMapper.CANCELED)
            )
            is NewPurchaseRegistrationState.Error -> BuySubscriptionResult.Error(
                convertToJsExecutionError(
                    convertToWebInAppPurchaseErrorModel(state.errorModel)
                )
            )
        }
    }

    /**
     * Progress and Success carry no data and are singleton objects, so the != check in takeUntil
     * compares them by identity; only Error carries the JsExecutionError passed to the callback.
     */
    sealed class BuySubscriptionResult {
        object Progress : BuySubscriptionResult()
        object Success : BuySubscriptionResult()
        data class Error(val error: JsExecutionError) : BuySubscriptionResult()
    }
}
