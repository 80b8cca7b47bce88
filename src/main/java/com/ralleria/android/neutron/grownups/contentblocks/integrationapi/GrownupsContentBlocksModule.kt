/*
 * Dagger module that binds the PlayabilityProvider interface to PlayabilityProviderImpl, built
 * from the injected AuthCheckInfoRepository.
 */
package com.ralleria.android.neutron.grownups.contentblocks.integrationapi

import com.ralleria.android.neutron.grownups.contentblocks.internal.PlayabilityProviderImpl
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import dagger.Module
import dagger.Provides

@Module
class GrownupsContentBlocksModule {

    /**
     * Unscoped, so each injection builds a new provider instance.
     */
    @Provides
    fun providePlayabilityProvider(
        authCheckInfoRepository: AuthCheckInfoRepository
    ): PlayabilityProvider = PlayabilityProviderImpl(authCheckInfoRepository)
}
