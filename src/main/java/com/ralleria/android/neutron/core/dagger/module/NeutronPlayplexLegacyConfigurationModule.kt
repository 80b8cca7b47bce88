/*
 * Builds configuration bindings around one AppConfigurationHolder singleton. That holder is
 * created once and handed out as AppConfigurationProvider and AppConfigurationUpdater, and its
 * appConfiguration is handed out as ApplicationName, so values written through the updater are
 * read through the provider. The MGID formatter reads configuration only through the provider. The
 * MGID mapper, thumbnail config and property mapper are fixed values that depend on nothing else.
 */
package com.ralleria.android.neutron.core.dagger.module

import com.quadafen.playplex.arch.ApplicationLifecycle
import com.quadafen.playplex.databinding.PropertyMapper
import com.quadafen.playplex.domain.config.AppConfigurationHolder
import com.quadafen.playplex.domain.config.AppConfigurationProvider
import com.quadafen.playplex.domain.config.AppConfigurationUpdater
import com.quadafen.playplex.domain.config.MGIDFormatterProvider
import com.quadafen.playplex.domain.mapper.MGIDMapper
import com.quadafen.playplex.domain.model.ApplicationName
import com.quadafen.playplex.domain.model.ThumbnailImageConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NeutronPlayplexLegacyConfigurationModule {
    @Provides
    @Singleton
    fun provideAppConfigurationHolder(): AppConfigurationHolder = AppConfigurationHolder()

    @Provides
    @Singleton
    fun provideApplicationName(appConfigurationHolder: AppConfigurationHolder): ApplicationName {
        // The property is read once, on the first request, and @Singleton caches the result, so
        // later injections get that same object even if the holder's appConfiguration is replaced.
        return appConfigurationHolder.appConfiguration
    }

    @Provides
    @Singleton
    fun provideApplicationLifecycle(): ApplicationLifecycle = ApplicationLifecycle()

    @Provides
    @Singleton
    fun provideAppConfigurationProvider(appConfigurationHolder: AppConfigurationHolder): AppConfigurationProvider {
        // The read side and the write side are one instance, so neither holds its own copy of the
        // configuration.
        return appConfigurationHolder
    }

    @Provides
    @Singleton
    fun provideAppConfigurationUpdater(appConfigurationHolder: AppConfigurationHolder): AppConfigurationUpdater {
        return appConfigurationHolder
    }

    @Provides
    @Singleton
    fun provideMGIDFormatterProvider(appConfigurationProvider: AppConfigurationProvider): MGIDFormatterProvider {
        // Depends on the provider type, not the holder, so the formatter can read the
        // configuration but has no access to updating it.
        return MGIDFormatterProvider(appConfigurationProvider)
    }

    @Provides
    @Singleton
    fun provideMGIDMapper(): MGIDMapper {
        // Relies on the interface's default mapping
        return object : MGIDMapper {}
    }

    @Provides
    @Singleton
    fun provideThumbnailImageConfig(): ThumbnailImageConfig {
        // Every injection of ThumbnailImageConfig asks for 1:1 thumbnails.
        return ThumbnailImageConfig(ThumbnailImageConfig.AspectRatio.ONE_BY_ONE)
    }

    @Provides
    @Singleton
    fun providePropertyMapper(): PropertyMapper = PropertyMapper
}
