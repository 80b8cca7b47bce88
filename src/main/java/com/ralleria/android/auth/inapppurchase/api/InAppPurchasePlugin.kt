/*
 * Declares the in-app purchase plugin contract, which supplies online and offline operation
 * objects, and a factory that the plugin framework calls to build the concrete implementation.
 */
package com.ralleria.android.auth.inapppurchase.api

import android.app.Application
import com.ralleria.android.auth.inapppurchase.internal.InAppPurchasePluginImpl
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.plugins.AuthSuitePluginFactory

interface InAppPurchasePlugin {

    fun createInAppPurchaseOperations(): InAppPurchaseOperations

    fun getInAppPurchaseOfflineOperations(): InAppPurchaseOfflineOperations

    class Factory :
        AuthSuitePluginFactory<InAppPurchasePlugin> {
        /**
         * Passes the application, network services factory and error converter straight to
         * InAppPurchasePluginImpl, and returns it typed only as the interface.
         */
        override fun createPlugin(
            application: Application,
            networkServicesFactory: NetworkServicesFactory,
            networkErrorModelConverter: NetworkErrorModelConverter
        ): InAppPurchasePlugin = InAppPurchasePluginImpl(
            application,
            networkServicesFactory,
            networkErrorModelConverter
        )
    }
}
