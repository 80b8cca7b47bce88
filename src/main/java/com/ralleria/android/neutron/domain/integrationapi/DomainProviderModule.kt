/*
 * Dagger provider module for domain values. Country codes, the app configuration and the active
 * A/B test come from holder classes. A single Moshi-backed JsonParser.Factory and the injected
 * SharedPreferences back one PersistentObjectStore for each persisted model type. Singleton
 * providers fix their value at the first injection for the component's lifetime, while unscoped
 * ones, such as the app configuration, ask the holder again on each injection. The module also
 * contributes DomainInitializer to the AppScopeInitializer set.
 */
package com.ralleria.android.neutron.domain.integrationapi

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ralleria.android.json.JsonParser
import com.ralleria.android.json.MoshiJsonParser
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.domain.internal.ActiveAbTestFacadeImpl
import com.ralleria.android.neutron.domain.internal.ActiveAbTestsHolder
import com.ralleria.android.neutron.domain.internal.DomainInitializer
import com.ralleria.android.neutron.domain.internal.NeutronAppConfigurationHolder
import com.ralleria.android.neutron.domain.internal.NeutronCountryHolder
import com.ralleria.android.neutron.domain.internal.PersistentObjectStore
import com.ralleria.android.neutron.domain.internal.textoverrides.TextOverridesHolder
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.quadafen.playplex.domain.mapper.AppConfigurationMapper
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlin.reflect.KClass

@Suppress("TooManyFunctions")
@Module
class DomainProviderModule {

    /**
     * Because of the singleton scope, getGeoCountryCodeOrInitialize runs only once. Later changes
     * in the holder are not seen through an injected GeoCountryCode.
     */
    @Singleton
    @Provides
    fun provideGeoCountryCode(neutronCountryHolder: NeutronCountryHolder): GeoCountryCode =
        neutronCountryHolder.getGeoCountryCodeOrInitialize()

    /**
     * Also singleton-scoped, so CountryCode is read from the holder only once.
     */
    @Singleton
    @Provides
    fun provideCountryCode(neutronCountryHolder: NeutronCountryHolder): CountryCode =
        neutronCountryHolder.getCountryCodeOrInitialize()

    /**
     * Unscoped, so each injection calls getConfigurationOrInitialize again and can pick up a
     * configuration that changed since the previous one.
     */
    @Provides
    fun provideAppConfigurationWithRaw(neutronAppConfigurationHolder: NeutronAppConfigurationHolder): AppConfigurationWithRaw =
        neutronAppConfigurationHolder.getConfigurationOrInitialize()

    /**
     * Nullable because the holder returns the data of its ActiveAbTest, which can be null. As a
     * singleton, this first value is kept even after ActiveAbTestFacade.update changes the holder.
     */
    @Singleton
    @Provides
    fun provideAbTest(activeAbTestsHolder: ActiveAbTestsHolder): AbTest? =
        activeAbTestsHolder.getActiveAbTestOrInitialize()

    /**
     * Unwraps the parsed configuration from AppConfigurationWithRaw. Since neither provider is
     * scoped, it is re-read on every injection.
     */
    @Provides
    fun provideAppConfiguration(appConfigurationWithRaw: AppConfigurationWithRaw): AppConfiguration =
        appConfigurationWithRaw.appConfiguration

    /**
     * Each persisted model type gets its own singleton store, built by
     * providePersistentObjectStore.
     */
    @Singleton
    @Provides
    fun provideAppConfigurationPersistentStore(
        sharedPreferences: SharedPreferences,
        jsonParserFactory: JsonParser.Factory
    ): PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration> {
        return providePersistentObjectStore(
            sharedPreferences,
            jsonParserFactory,
            NeutronAppConfigurationHolder.NeutronAppConfiguration::class
        )
    }

    @Singleton
    @Provides
    fun provideCountryPersistentStore(
        sharedPreferences: SharedPreferences,
        jsonParserFactory: JsonParser.Factory
    ): PersistentObjectStore<NeutronCountryHolder.NeutronCountry> {
        return providePersistentObjectStore(
            sharedPreferences,
            jsonParserFactory,
            NeutronCountryHolder.NeutronCountry::class
        )
    }

    @Singleton
    @Provides
    fun provideActiveAbTestPersistentStore(
        sharedPreferences: SharedPreferences,
        jsonParserFactory: JsonParser.Factory
    ): PersistentObjectStore<ActiveAbTestsHolder.ActiveAbTest> {
        return providePersistentObjectStore(
            sharedPreferences,
            jsonParserFactory,
            ActiveAbTestsHolder.ActiveAbTest::class
        )
    }

    /**
     * Exposes the singleton implementation under its facade interface, so every caller works with
     * the same holder.
     */
    @Singleton
    @Provides
    fun provideActiveAbTestFacade(facadeImpl: ActiveAbTestFacadeImpl): ActiveAbTestFacade =
        facadeImpl

    @Singleton
    @Provides
    fun provideTextOverridesHolder(
        sharedPreferences: SharedPreferences,
        jsonParserFactory: JsonParser.Factory
    ): PersistentObjectStore<TextOverridesHolder.TextOverrides> {
        return providePersistentObjectStore(
            sharedPreferences,
            jsonParserFactory,
            TextOverridesHolder.TextOverrides::class
        )
    }

    @Singleton
    @Provides
    fun provideJsonParserFactory(): JsonParser.Factory {
        // KotlinJsonAdapterFactory lets Moshi build reflection-based adapters for Kotlin classes.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return MoshiJsonParser.Factory(moshi)
    }

    /**
     * Shared by all the store providers: it creates a parser for clazz from the factory and pairs
     * it with the common SharedPreferences. For example, clazz = ActiveAbTest::class yields a
     * PersistentObjectStore<ActiveAbTest>.
     */
    private fun <T : Any> providePersistentObjectStore(
        sharedPreferences: SharedPreferences,
        jsonParserFactory: JsonParser.Factory,
        clazz: KClass<T>
    )
        : PersistentObjectStore<T> {
        val jsonParser = jsonParserFactory.create(clazz)

        return PersistentObjectStore(sharedPreferences, jsonParser, clazz)
    }

    /**
     * Returns the AppConfigurationMapper object itself rather than a new instance.
     */
    @Provides
    @Singleton
    fun provideAppConfigurationMapper(): AppConfigurationMapper = AppConfigurationMapper


    @Provides
    @IntoSet
    @Singleton
    fun provideDomainInitializer(
        componentLifecycleEventsProvider: ComponentLifecycleEventsProvider
    ): AppScopeInitializer = DomainInitializer(componentLifecycleEventsProvider)
}
