/*
 * Declares the store purchase operations. A purchase usually takes these steps: read the product
 * details, call launchPurchaseFlow, then watch getAndRegisterNewPurchases until the server has
 * registered the purchase. Restoring registers subscriptions the store already holds, and destroy
 * ends the store connection opened at creation.
 */
package com.ralleria.android.auth.inapppurchase.api

import android.app.Activity
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.ManageableSubscriptionsInfo
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Subscription purchases through the device's store (Google Play or the Amazon Appstore). A
 * purchase gives access only once the auth server has registered its receipt. Connects to the
 * store when created; [destroy] disconnects.
 */
interface InAppPurchaseOperations : InAppPurchaseOfflineOperations {

    /**
     * Takes store product ids and returns their store details, or an InAppPurchaseErrorModel.
     */
    fun getSubscriptionsDetails(productIds: List<String>): Single<OperationResult<List<SubscriptionDetailsEntity>, InAppPurchaseErrorModel>>

    /**
     * Shows the store's purchase screen; the purchase itself arrives on [getAndRegisterNewPurchases].
     */
    fun launchPurchaseFlow(activity: Activity, productId: String): Single<OperationResult<Unit, InAppPurchaseErrorModel>>

    /**
     * Purchases made through the store, each registered with the auth server.
     */
    fun getAndRegisterNewPurchases(): Observable<NewPurchaseRegistrationState>

    /**
     * Registers the subscriptions the store already holds for this user.
     */
    fun restoreAndRegisterSubscriptions(): Single<SubscriptionsRestorationResult>

    /**
     * Failures come back as an InAppPurchaseErrorModel in the result.
     */
    fun getManageableProductsIds(): Single<OperationResult<ManageableSubscriptionsInfo, InAppPurchaseErrorModel>>

    /**
     * Ends the store connection opened when this object was created.
     */
    fun destroy()
}
