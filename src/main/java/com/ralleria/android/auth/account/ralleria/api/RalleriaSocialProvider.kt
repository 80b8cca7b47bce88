package com.ralleria.android.auth.account.ralleria.api

import android.app.Application

import com.ralleria.android.auth.account.base.api.SocialProvider
import com.ralleria.android.auth.account.base.internal.socialproviders.repository.SocialLoginRegistrator
import com.ralleria.android.auth.account.ralleria.internal.RalleriaSocialProviderImpl
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter

/**
 * Operations are typed as RalleriaSocialOperations, which the cast in getRalleriaSocialOperations
 * relies on.
 */
interface RalleriaSocialProvider : SocialProvider<RalleriaSocialOperations> {

    /**
     * Each createProvider call builds a new RalleriaSocialProviderImpl from the network services
     * factory and error converter.
     */
    class Factory : SocialProvider.Factory {
        override fun createProvider(
            application: Application,
            socialLoginRegistrator: SocialLoginRegistrator,
            networkServicesFactory: NetworkServicesFactory,
            networkErrorModelConverter: NetworkErrorModelConverter
        ): RalleriaSocialProvider {
            return RalleriaSocialProviderImpl(networkServicesFactory, networkErrorModelConverter)
        }

    }
}
