/*
 * Builds the in-app purchase object graph from an Application, a network services factory and a
 * network error converter. Offline operations are created once in the initializer, and that same
 * instance is returned and reused by every operations object. Each call to
 * createInAppPurchaseOperations wires a fresh graph with its own StoreClient, so callers get
 * independent connections and must destroy each one. Within one graph a single error converter,
 * result mapper, purchase registrator and restorer are shared, so registration, restoration and
 * error handling use the same instances.
 */
package com.ralleria.android.auth.inapppurchase.internal

import android.app.Application

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.auth.inapppurchase.internal.base.repository.InAppPurchaseErrorModelConverterImpl
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClientSettings
import com.ralleria.android.auth.inapppurchase.internal.buy.gateway.PurchaseFlowLauncher
import com.ralleria.android.auth.inapppurchase.internal.manage.GetManageableProductsIdsUseCase
import com.ralleria.android.auth.inapppurchase.internal.manage.ManageSubscriptionsNavigator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.AmazonPurchaseReceiptRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.GooglePlayPurchaseReceiptRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.NewPurchaseRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.NewPurchaseRegistratorErrorFallback
import com.ralleria.android.auth.inapppurchase.internal.register.repository.PurchasesRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.PurchasesRegistratorImpl
import com.ralleria.android.auth.inapppurchase.internal.restore.gateway.SubscriptionsRestorer
import com.ralleria.android.auth.inapppurchase.internal.skudetails.repository.SubscriptionsDetailsRepository
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter

class InAppPurchasePluginImpl(
    private val application: Application,
    private val networkServicesFactory: NetworkServicesFactory,
    private val networkErrorModelConverter: NetworkErrorModelConverter
) : InAppPurchasePlugin {

    /**
     * Assigned once in init and never replaced, so getInAppPurchaseOfflineOperations always
     * returns the same object.
     */
    private val inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations

    init {
        val storeClientSettings = StoreClientSettings.create()
        val service = ManageSubscriptionsNavigator(storeClientSettings)
        inAppPurchaseOfflineOperations = InAppPurchaseOfflineOperationsImpl(service)
    }

    override fun getInAppPurchaseOfflineOperations(): InAppPurchaseOfflineOperations {
        return inAppPurchaseOfflineOperations
    }

    /**
     * The offline operations passed last become the delegate that answers
     * openSubscriptionManagePage on the returned object.
     */
    override fun createInAppPurchaseOperations(): InAppPurchaseOperations {
        val dependencies = createInAppPurchaseDependencies()
        return InAppPurchaseOperationsImpl(
            dependencies.storeClient,
            dependencies.subscriptionsDetailsRepository,
            dependencies.purchaseFlowLauncher,
            dependencies.newPurchaseRegistrator,
            dependencies.subscriptionsRestorer,
            dependencies.manageableProductsIdsUseCase,
            getInAppPurchaseOfflineOperations()
        )
    }

    private fun createInAppPurchaseDependencies(): InAppPurchaseDependencies {
        // A new store client is made on every call; the operations object built from it connects
        // it on construction.
        val storeClient = StoreClient.create(application)
        // This converter wraps the network error converter and is used directly by the restorer
        // and the fallback, and indirectly through the result mapper.
        val errorModelConverter = InAppPurchaseErrorModelConverterImpl(networkErrorModelConverter)
        val operationResultMapper = OperationResultMapper(errorModelConverter)
        val subscriptionsDetailsRepository = SubscriptionsDetailsRepository(operationResultMapper)
        val purchaseFlowLauncher = PurchaseFlowLauncher(operationResultMapper)
        val purchaseRegistrator = createPurchaseRegistrator(networkServicesFactory)
        // The restorer must exist before the error fallback, which receives this same instance, so
        // the new-purchase registrator and restoreAndRegisterSubscriptions reach one shared
        // restorer.
        val subscriptionsRestorer = SubscriptionsRestorer(purchaseRegistrator, errorModelConverter)
        val errorFallback = NewPurchaseRegistratorErrorFallback(subscriptionsRestorer, errorModelConverter)
        // The same purchase registrator is given to both the restorer and this registrator.
        val newPurchaseRegistrator = NewPurchaseRegistrator(purchaseRegistrator, operationResultMapper, errorFallback)
        // Unlike the other dependencies, this use case receives the store client at construction
        // instead of per call.
        val getManageableProductsIdsUseCase = GetManageableProductsIdsUseCase(storeClient, operationResultMapper)

        return InAppPurchaseDependencies(
            storeClient = storeClient,
            subscriptionsDetailsRepository = subscriptionsDetailsRepository,
            purchaseFlowLauncher = purchaseFlowLauncher,
            newPurchaseRegistrator = newPurchaseRegistrator,
            subscriptionsRestorer = subscriptionsRestorer,
            manageableProductsIdsUseCase = getManageableProductsIdsUseCase
        )
    }

    /**
     * Asks the factory for one implementation of each store receipt registrator interface, keyed
     * by class, and combines them into a PurchasesRegistratorImpl with one registrator for Google
     * Play and one for Amazon.
     */
    private fun createPurchaseRegistrator(networkServicesFactory: NetworkServicesFactory): PurchasesRegistrator {
        val googlePlayRegistrator = networkServicesFactory.create(GooglePlayPurchaseReceiptRegistrator::class)
        val amazonRegistrator = networkServicesFactory.create(AmazonPurchaseReceiptRegistrator::class)

        return PurchasesRegistratorImpl(
            receiptRegistratorGooglePlay = googlePlayRegistrator,
            receiptRegistratorAmazon = amazonRegistrator
        )
    }

    /**
     * Plain holder that carries the six objects from createInAppPurchaseDependencies to the
     * InAppPurchaseOperationsImpl constructor; it has no behavior.
     */
    private class InAppPurchaseDependencies(
        val storeClient: StoreClient,
        val subscriptionsDetailsRepository: SubscriptionsDetailsRepository,
        val purchaseFlowLauncher: PurchaseFlowLauncher,
        val newPurchaseRegistrator: NewPurchaseRegistrator,
        val subscriptionsRestorer: SubscriptionsRestorer,
        val manageableProductsIdsUseCase: GetManageableProductsIdsUseCase
    )
}
