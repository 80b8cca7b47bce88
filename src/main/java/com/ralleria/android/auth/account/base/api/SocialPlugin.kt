/*
 * Declares the social-account plugin and its factory, which the auth suite calls with its shared
 * network services. createPlugin builds one SocialLoginRegistrator service and hands it to every
 * provider factory. It then wires the account operations to an AccountAccessGateway service and a
 * NetworkResultMapper built on the same error converter. Finally it returns both in a
 * SocialPluginImpl.
 */
package com.ralleria.android.auth.account.base.api

import android.app.Application
import com.ralleria.android.auth.account.base.internal.AccountOperationsImpl
import com.ralleria.android.auth.account.base.internal.SocialPluginImpl
import com.ralleria.android.auth.account.base.internal.gateway.AccountAccessGateway
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginRegistrator
import com.ralleria.android.auth.api.FreePreviewOperations
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.plugins.AuthSuitePluginFactory

/**
 * Social accounts (the R-account and others) on top of the auth suite.
 */
interface SocialPlugin {

    val accountOperations: AccountOperations

    /**
     * Creates the plugin with the given providers. [freePreviewOperations] is the suite's, for
     * free previews that require a social account.
     */
    class Factory(
        private val socialProviderFactories: List<SocialProvider.Factory>,
        val freePreviewOperations: FreePreviewOperations
    ) : AuthSuitePluginFactory<SocialPlugin> {

        override fun createPlugin(
            application: Application,
            networkServicesFactory: NetworkServicesFactory,
            networkErrorModelConverter: NetworkErrorModelConverter
        ): SocialPlugin {
            // Created once and shared, so every provider registers its login codes through the
            // same service instance.
            val socialLoginRegistrator = networkServicesFactory.create(SocialLoginRegistrator::class)
            // map keeps the factories' order in the provider list passed on to the plugin.
            val providers = socialProviderFactories.map {
                it.createProvider(application, socialLoginRegistrator, networkServicesFactory, networkErrorModelConverter)
            }
            // The mapper is given the same converter the providers received.
            val accountOperations = AccountOperationsImpl(
                networkServicesFactory.create(AccountAccessGateway::class),
                NetworkResultMapper(networkErrorModelConverter)
            )
            return SocialPluginImpl(accountOperations, providers)
        }
    }
}
