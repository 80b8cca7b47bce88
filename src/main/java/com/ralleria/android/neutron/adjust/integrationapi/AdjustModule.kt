/*
 * Dagger module for the Adjust feature that pulls in the provider and internal modules and exposes
 * AdjustMarketingIdsProviderImpl as the AdjustMarketingIdsProvider.
 */
package com.ralleria.android.neutron.adjust.integrationapi

import com.ralleria.android.neutron.adjust.internal.AdjustInternalModule
import com.ralleria.android.neutron.adjust.internal.AdjustMarketingIdsProviderImpl
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIdsProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(
    includes = [
        AdjustProviderModule::class,
        AdjustInternalModule::class
    ]
)
abstract class AdjustModule {

    /**
     * Singleton scope means every consumer shares one provider instance.
     */
    @Binds
    @Singleton
    internal abstract fun bindAdjustMarketingIdsProvider(adjustMarketingIdsProvider: AdjustMarketingIdsProviderImpl): AdjustMarketingIdsProvider

}
