/*
 * Dagger module that builds the MGIDFormatterProvider from the injected AppConfigurationProvider.
 */
package com.quadafen.playplex.dagger

import com.quadafen.playplex.domain.config.AppConfigurationProvider
import com.quadafen.playplex.domain.config.MGIDFormatterProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DomainMapperModule {

    /**
     * Singleton scope gives every injection point the same formatter instance.
     */
    @Provides
    @Singleton
    fun provideMgidFormatterProvider(appConfigurationProvider: AppConfigurationProvider): MGIDFormatterProvider {
        return MGIDFormatterProvider(appConfigurationProvider)
    }
}
