/*
 * Routes each auth and subscription request from the web layer to the matching action object,
 * passing along the caller's callback name and any product id or MVPD code. Every action except
 * manageSubscription returns a disposable, and the class keeps it in one shared
 * CompositeDisposable. At construction the class registers itself with the given lifecycle. When
 * that lifecycle is destroyed, onDestroy disposes all pending action work and then destroys the
 * in-app purchase operations.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.BuySubscriptionAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CanUnsubscribeAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CheckAccessStatusAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetAccessTokenAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetRefreshedAccessTokenAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetSubscriptionOptionsAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsAuthorizedAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsLoggedInAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.ManageSubscriptionAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.MvpdAuthenticationAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.RestorePurchasesAction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class AuthJsDelegateImpl(
    private val isAuthorizedAction: IsAuthorizedAction,
    private val isLoggedInAction: IsLoggedInAction,
    private val buySubscriptionAction: BuySubscriptionAction,
    private val restorePurchasesAction: RestorePurchasesAction,
    private val getSubscriptionOptionsAction: GetSubscriptionOptionsAction,
    private val getAccessTokenAction: GetAccessTokenAction,
    private val getRefreshedAccessTokenAction: GetRefreshedAccessTokenAction,
    private val canUnsubscribeAction: CanUnsubscribeAction,
    private val checkAccessStatusAction: CheckAccessStatusAction,
    private val manageSubscriptionAction: ManageSubscriptionAction,
    private val inAppPurchaseOperations: InAppPurchaseOperations,
    private val mvpdAuthentication: MvpdAuthenticationAction,
    lifecycle: Lifecycle
) : AuthJsDelegate {

    /**
     * Shared by all request methods. clear() disposes every held subscription but leaves the
     * container open, so work added after destroy is still kept here and not cancelled.
     */
    private val disposables = CompositeDisposable()

    init {
        // onDestroy below only runs because of this registration, so removing it would leave
        // action subscriptions and purchase operations alive past the lifecycle.
        lifecycle.addObserver(this)
    }

    override fun getSubscriptionStatus(callbackName: String) {
        // Keeping the returned disposable lets onDestroy cancel this request if the result has not
        // arrived yet; the same pattern repeats in the methods below.
        disposables += isAuthorizedAction.execute(callbackName)
    }

    override fun getLoggedInStatus(callbackName: String) {
        disposables += isLoggedInAction.execute(callbackName)
    }

    override fun buySubscription(callbackName: String, productId: String) {
        disposables += buySubscriptionAction.execute(callbackName, productId)
    }

    override fun restorePurchases(callbackName: String) {
        disposables += restorePurchasesAction.execute(callbackName)
    }

    override fun getSubscriptionOptions(callbackName: String) {
        disposables += getSubscriptionOptionsAction.execute(callbackName)
    }

    override fun getAccessToken(callbackName: String) {
        disposables += getAccessTokenAction.execute(callbackName)
    }

    override fun getRefreshedAccessToken(callbackName: String) {
        disposables += getRefreshedAccessTokenAction.execute(callbackName)
    }

    override fun canUnsubscribe(callbackName: String) {
        disposables += canUnsubscribeAction.execute(callbackName)
    }

    override fun checkAccessStatus(callbackName: String) {
        disposables += checkAccessStatusAction.execute(callbackName)
    }

    override fun manageSubscription(productId: String) {
        // This action takes no callback name and returns nothing that is kept, so onDestroy cannot
        // cancel it.
        manageSubscriptionAction.execute(productId)
    }

    override fun performMvpdAuthentication(callbackName: String, mvpdCode: String) {
        // The MVPD code is passed through unchanged together with the callback name.
        disposables += mvpdAuthentication.execute(callbackName, mvpdCode)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pending action subscriptions are disposed before the purchase operations are destroyed,
        // so no tracked action is still running when that teardown happens.
        disposables.clear()
        inAppPurchaseOperations.destroy()
    }
}
