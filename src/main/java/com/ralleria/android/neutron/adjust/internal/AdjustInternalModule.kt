/*
 * Provides the singleton AdjustWrapper and AdjustConfigFactory used across the Adjust feature.
 */
package com.ralleria.android.neutron.adjust.internal

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AdjustInternalModule {

    /**
     * The wrapper receives the advertising-id use case that its getGoogleAdId needs.
     */
    @Provides
    @Singleton
    fun provideAdjustWrapper(downloadAdvertIdUseCase: DownloadAdvertIdUseCase): AdjustWrapper =
        AdjustWrapper(downloadAdvertIdUseCase)

    /**
     * The release flag from AppLocalConfig decides between the production and sandbox environment
     * inside AdjustConfigFactory.
     */
    @Provides
    @Singleton
    fun provideAdjustConfigFactory(
        config: AdjustClientConfig,
        appLocalConfig: AppLocalConfig
    ): AdjustConfigFactory = AdjustConfigFactory(config, appLocalConfig.isRelease())
}
