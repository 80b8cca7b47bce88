/*
 * Exposes the in-app purchase operations by handing one shared StoreClient to each repository,
 * launcher, registrator and restorer, and moving their results onto the Android main thread. The
 * store client is connected as soon as an instance is built and disconnected by destroy, so each
 * instance owns one connection and destroy should be called once it is no longer used. Offline
 * operations are not implemented here but forwarded, through Kotlin class delegation, to the
 * object passed in.
 */
package com.ralleria.android.auth.inapppurchase.internal

import android.app.Activity

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.ManageableSubscriptionsInfo
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.buy.gateway.PurchaseFlowLauncher
import com.ralleria.android.auth.inapppurchase.internal.manage.GetManageableProductsIdsUseCase
import com.ralleria.android.auth.inapppurchase.internal.register.repository.NewPurchaseRegistrator
import com.ralleria.android.auth.inapppurchase.internal.restore.gateway.SubscriptionsRestorer
import com.ralleria.android.auth.inapppurchase.internal.skudetails.repository.SubscriptionsDetailsRepository
import com.quadafen.util.OperationResult

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import kotlin.Unit

internal class InAppPurchaseOperationsImpl(
    private val storeClient: StoreClient,
    private val subscriptionsDetailsRepository: SubscriptionsDetailsRepository,
    private val purchaseFlowLauncher: PurchaseFlowLauncher,
    private val newPurchaseRegistrator: NewPurchaseRegistrator,
    private val subscriptionsRestorer: SubscriptionsRestorer,
    private val getManageableProductsIdsUseCase: GetManageableProductsIdsUseCase,
    inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations
) : InAppPurchaseOperations,
    InAppPurchaseOfflineOperations by inAppPurchaseOfflineOperations
{

    // Connecting in the initializer means connect has already been requested before any operation
    // below can run; there is no separate start call.
    init {
        storeClient.connect()
    }

    override fun getSubscriptionsDetails(productIds: List<String>): Single<OperationResult<List<SubscriptionDetailsEntity>, InAppPurchaseErrorModel>> {
        return subscriptionsDetailsRepository.getSubscriptionsDetails(storeClient, productIds)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun launchPurchaseFlow(
        activity: Activity,
        productId: String
    ): Single<OperationResult<Unit, InAppPurchaseErrorModel>> {
        // Only a WeakReference to the activity is handed on, so a pending purchase flow does not
        // keep a finished activity from being garbage collected.
        return purchaseFlowLauncher.launchPurchaseFlow(WeakReference(activity), storeClient, productId)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAndRegisterNewPurchases(): Observable<NewPurchaseRegistrationState> {
        // Returns an Observable rather than a Single, so registration states can arrive as several
        // emissions, each delivered on the main thread.
        return newPurchaseRegistrator.getAndRegisterNewPurchases(storeClient)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun restoreAndRegisterSubscriptions(): Single<SubscriptionsRestorationResult> {
        return subscriptionsRestorer.restoreAndRegisterSubscriptions(storeClient)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Unlike the other operations this adds no observeOn, so the result arrives on whichever
    // thread execute emits it; the use case received its store client at construction.
    override fun getManageableProductsIds(): Single<OperationResult<ManageableSubscriptionsInfo, InAppPurchaseErrorModel>> {
        return getManageableProductsIdsUseCase.execute()
    }

    override fun destroy() {
        storeClient.disconnect()
    }
}
