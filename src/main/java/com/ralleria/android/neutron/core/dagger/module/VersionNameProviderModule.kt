/*
 * Binds VersionNameProvider to an implementation built from AppLocalConfig.
 */
package com.ralleria.android.neutron.core.dagger.module

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.core.common.VersionNameProvider
import com.ralleria.android.neutron.core.common.VersionNameProviderImpl

import dagger.Module
import dagger.Provides

@Module
class VersionNameProviderModule {

    /**
     * Unscoped, so each injection creates a new VersionNameProviderImpl.
     */
    @Provides
    fun provideVersionNameProvider(localConfig: AppLocalConfig): VersionNameProvider {
        return VersionNameProviderImpl(localConfig)
    }
}
