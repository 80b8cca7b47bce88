/*
 * Dagger module that wires the app's core graph: it derives most feature configs from the single
 * FlavorConfig, builds the REST networking stack, and picks migration use cases per flavor.
 * Network setup flows from the Interceptor set through the named HttpClientFactory into the
 * singleton RetrofitNetworkServicesFactory, which then backs the API binding. The accounts and
 * subscriptions migration use cases are each chosen by a FlavorConfig strategy enum and then
 * combined into MigrateVersionUseCase. Unscoped providers run again on every injection, so only
 * the @Singleton bindings share one instance.
 */
package com.ralleria.android.neutron.core.dagger.module

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.gson.GsonBuilder
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.sybenia.shared.android.log.Logger
import com.sybenia.shared.android.log.LoggerImpl
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.core.FlavorConfig
import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import com.ralleria.android.neutron.core.settings.NeutronProductionDevSettings
import com.ralleria.android.neutron.core.settings.toEndpoint
import com.ralleria.android.neutron.core.splash.migration.MigrateAccountStrategy
import com.ralleria.android.neutron.core.splash.migration.MigrateAccountsUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateSubscriptionStrategy
import com.ralleria.android.neutron.core.splash.migration.MigrateSubscriptionsUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateSubscriptionsUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.MigrationStatusUpdater
import com.ralleria.android.neutron.core.splash.migration.NogginPlusUsAccountsUseCase
import com.ralleria.android.neutron.core.splash.migration.NogginPlusUsMigrateSubscriptionsUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NogginV1AuthDataProvider
import com.ralleria.android.neutron.core.splash.migration.NopMigrateAccountsUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NopMigrateSubscriptionUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.OgMigrateVersionUseCase
import com.ralleria.android.neutron.core.splash.migration.SubscriptionsMigrator
import com.ralleria.android.neutron.core.useragent.UserAgentFactory
import com.ralleria.android.neutron.core.useragent.UserAgentInterceptor
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestingConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.modulesapi.reporting.ReportingConfig
import com.ralleria.android.neutron.modulesapi.reportingmanagement.GdprConfig
import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcher
import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcherFactory
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig
import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig
import com.ralleria.android.neutron.modulesapi.settings.LegalConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.retrofit.DefaultHttpClientFactory
import com.ralleria.android.retrofit.HttpClientFactory
import com.ralleria.android.retrofit.HttpLogLevel
import com.ralleria.android.retrofit.RetrofitNetworkServicesFactory
import com.quadafen.android.gdpr.GDPRTrackerState
import com.quadafen.android.gdpr.SharedPreferencesGDPRTrackerState
import com.quadafen.playplex.data.API
import com.quadafen.playplex.data.network.ApiCacheProxy
import com.quadafen.playplex.reporting.PageTrackingNotifier
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.settings.dev.DevSettings
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

@Module
@Suppress("TooManyFunctions")
class CoreProviderModule {

    /**
     * Casts rather than wraps, so the Application class must implement DependencyRefresher or the
     * cast throws ClassCastException when the binding is first requested.
     */
    @Provides
    @Singleton
    fun provideDependencyRefresher(application: Application): DependencyRefresher = application as DependencyRefresher

    @Provides
    fun providesAuthSuiteFlavorConfig(flavorConfig: FlavorConfig): AuthConfig = flavorConfig.authConfig

    @Provides
    fun providePlayerConfig(flavorConfig: FlavorConfig): PlayerFlavorConfig = flavorConfig.playerFlavorConfig

    @Provides
    fun provideGdprConfig(flavorConfig: FlavorConfig): GdprConfig = flavorConfig.gdprConfig

    /**
     * No property is read here: FlavorConfig itself must implement ReportingConfig, so consumers
     * get the same flavor object under a narrower type.
     */
    @Provides
    fun provideReportingConfig(flavorConfig: FlavorConfig): ReportingConfig = flavorConfig

    @Provides
    fun provideBentoConfig(flavorConfig: FlavorConfig): BentoConfig = flavorConfig.bentoConfig

    @Provides
    fun provideRelatedTrayLocalConfig(flavorConfig: FlavorConfig): RelatedTrayConfig.LocalConfig = flavorConfig.relatedTrayConfig

    @Provides
    fun provideSplashLayoutConfig(flavorConfig: FlavorConfig): SplashLayoutConfig = flavorConfig.splashLayoutConfig

    /**
     * Same pattern as ReportingConfig: the flavor object itself serves as AbTestingConfig.
     */
    @Provides
    fun provideAbTestingConfig(flavorConfig: FlavorConfig): AbTestingConfig = flavorConfig

    @Provides
    fun provideCountryDetectionConfig(flavorConfig: FlavorConfig): CountryDetectionConfig = flavorConfig.countryDetectionConfig

    /**
     * Unlike its neighbours, this reads from SettingsConfig rather than FlavorConfig.
     */
    @Provides
    fun providesLegalConfig(settingsConfig: SettingsConfig): LegalConfig = settingsConfig.legalConfig

    @Provides
    fun providesRootDetectorConfig(flavorConfig: FlavorConfig): RootDetectorConfig = flavorConfig.rootDetectorConfig

    /**
     * Chained from the RootDetectorConfig binding above, so both follow the same flavor.
     */
    @Provides
    fun providesSafetyNetConfig(rootDetectorConfig: RootDetectorConfig): SafetyNetConfig = rootDetectorConfig.safetyNetConfig

    @Provides
    fun provideDeviceType(app: Application): DeviceTypeResolver = DeviceTypeResolverImpl(app)

    /**
     * The factory receives only the flavor's sessionSupportingTypes, so which session types the
     * matcher accepts is fixed per flavor.
     */
    @Provides
    fun providesPlayerSessionSupportedTypesMatcher(
        playerFlavorConfig: PlayerFlavorConfig,
        sessionSupportedTypesMatcherFactory: SessionSupportedTypesMatcherFactory
    ): SessionSupportedTypesMatcher = sessionSupportedTypesMatcherFactory.create(playerFlavorConfig.sessionSupportingTypes)

    /**
     * Unscoped, so each injection gets a new NeutronDevSettings over the same context and flavor;
     * this binding also feeds the network base URL and the roadblock overrider.
     */
    @Provides
    fun provideNeutronDevSettings(
        appContext: Context,
        flavorConfig: FlavorConfig,
    ): NeutronDevSettings {
        return NeutronDevSettings(appContext, flavorConfig)
    }

    /**
     * Built only from the context's resources, independently of the NeutronDevSettings binding
     * above.
     */
    @Provides
    fun provideDevSettings(
        appContext: Context,
        flavorConfig: FlavorConfig,
    ): DevSettings {
        return NeutronProductionDevSettings(appContext.resources)
    }

    /**
     * NeutronDevSettings must implement AuthRoadblockOverrider; because both bindings are
     * unscoped, this hands out a fresh NeutronDevSettings each time.
     */
    @Provides
    fun provideAuthRoadblockOverrider(
        neutronDevSettings: NeutronDevSettings,
    ): AuthRoadblockOverrider {
        return neutronDevSettings
    }

    /**
     * Singleton so every consumer reads and writes GDPR tracker state through one
     * SharedPreferences-backed object.
     */
    @Provides
    @Singleton
    fun provideGDPRTrackerState(
        appContext: Context,
    ): GDPRTrackerState = SharedPreferencesGDPRTrackerState(appContext)

    @Provides
    @Singleton
    fun providePageTrackingNotifier(reportValueTrackingManager: ReportValueTrackingManager<PageInfo>) =
        PageTrackingNotifier().apply {
            addPageTrackingManager(reportValueTrackingManager)
        }

    /**
     * Builds two API services from the same factory, the second from a clone whose cache is set to
     * null, and passes both to ApiCacheProxy.createFor together with the API interface class.
     */
    @Provides
    @Singleton
    fun provideAPI(factory: RetrofitNetworkServicesFactory): API =
        ApiCacheProxy.createFor(
            API::class.java,
            factory.create(API::class),
            factory.cloneWithOverrides { it.cache(null) }.create(API::class)
        )

    /**
     * The base URL is resolved once, when this singleton is first built: the dev settings' feed
     * type maps to a string resource id via toEndpoint. Changing the feed type later does not
     * alter this factory within the same component.
     */
    @Provides
    @Singleton
    fun provideRetrofitNetworkServicesFactory(
        resources: Resources,
        application: Application,
        devSettings: NeutronDevSettings,
        @Named("RestServicesHttpClientFactory")
        httpClientFactory: HttpClientFactory,
    ): RetrofitNetworkServicesFactory = RetrofitNetworkServicesFactory(
        application,
        resources.getString(devSettings.getFeedType().toEndpoint()),
        httpClientFactory,
        GsonConverterFactory.create(GsonBuilder().create())
    )

    @Provides
    @Named("RestServicesHttpClientFactory")
    fun provideRestClientFactory(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): HttpClientFactory =
        DefaultHttpClientFactory(
            interceptors.toList(),
            HttpLogLevel.BODY
        )

    /**
     * Unqualified HttpClientFactory, distinct from the named one above: it receives none of the
     * set's interceptors, so clients from it do not run UserAgentInterceptor.
     */
    @SuppressLint("VisibleForTests")
    @Provides
    fun provideClientFactory(): HttpClientFactory {
        return DefaultHttpClientFactory(debugLogLevel = HttpLogLevel.BODY)
    }

    @Provides
    @IntoSet
    @Singleton
    fun provideAudioPlayerInitializer(application: Application): AppScopeInitializer {
        return AudioPlayerInitializer(application)
    }

    /**
     * Contributes an empty set so the Set<PostInitializationStep> multibinding exists and can be
     * injected even when nothing else adds steps.
     */
    @Provides
    @Singleton
    @ElementsIntoSet
    fun providePostInitializationSteps(): Set<PostInitializationStep> {
        return emptySet()
    }

    @Provides
    fun provideMigrateAccountsUseCase(
        sharedPreferences: SharedPreferences,
        authSuite: AuthSuite,
        flavorConfig: FlavorConfig,
        nogginV1AuthDataProvider: NogginV1AuthDataProvider,
        migrationStatusUpdater: MigrationStatusUpdater
    ): MigrateAccountsUseCase {
        // Exhaustive over MigrateAccountStrategy, so a new constant fails compilation here until
        // handled. The no-migration branch uses none of the parameters, yet Dagger still resolves
        // all of them.
        return when (flavorConfig.accountsMigrationType) {
            MigrateAccountStrategy.NO_ACCOUNTS_MIGRATION -> NopMigrateAccountsUseCaseImpl()
            MigrateAccountStrategy.OG_ACCOUNTS_MIGRATION -> OgMigrateVersionUseCase(
                sharedPreferences,
                authSuite.migrationOperations,
                migrationStatusUpdater
            )
            // This path also reads auth data through NogginV1AuthDataProvider; both non-nop paths
            // share sharedPreferences, migrationOperations and migrationStatusUpdater.
            MigrateAccountStrategy.NOGGIN_PLUS_US_ACCOUNTS_MIGRATION -> NogginPlusUsAccountsUseCase(
                sharedPreferences,
                nogginV1AuthDataProvider,
                authSuite.migrationOperations,
                migrationStatusUpdater
            )
        }
    }

    @Provides
    fun provideMigrateSubscriptionUseCase(
        sharedPreferences: SharedPreferences,
        flavorConfig: FlavorConfig,
        subscriptionsMigrator: SubscriptionsMigrator,
        nogginV1AuthDataProvider: NogginV1AuthDataProvider,
        migrationStatusUpdater: MigrationStatusUpdater
    ): MigrateSubscriptionsUseCase {

        // Mirrors the accounts provider: the strategy comes from the flavor, the when is
        // exhaustive over MigrateSubscriptionStrategy, and only the Noggin variant takes
        // NogginV1AuthDataProvider.
        return when (flavorConfig.subscriptionMigrationType) {
            MigrateSubscriptionStrategy.DO_NOT_MIGRATE_SUBSCRIPTION -> NopMigrateSubscriptionUseCaseImpl()
            MigrateSubscriptionStrategy.PLAY_OR_AMAZON_STORE_SUBSCRIPTION_MIGRATION ->
                MigrateSubscriptionsUseCaseImpl(
                    sharedPreferences,
                    subscriptionsMigrator,
                    migrationStatusUpdater
                )
            MigrateSubscriptionStrategy.NOGGIN_PLUS_US_SUBSCRIPTION_MIGRATION ->
                NogginPlusUsMigrateSubscriptionsUseCaseImpl(
                    sharedPreferences,
                    subscriptionsMigrator,
                    nogginV1AuthDataProvider,
                    migrationStatusUpdater
                )
        }
    }

    /**
     * Combines the two flavor-selected use cases; unscoped, so each injection rebuilds the whole
     * chain, including both strategy choices.
     */
    @Provides
    fun provideMigrateVersionUseCase(
        migrateAccountsUseCase: MigrateAccountsUseCase,
        migrateSubscriptionsUseCase: MigrateSubscriptionsUseCase,
    ): MigrateVersionUseCase {
        return MigrateVersionUseCaseImpl(
            migrateAccountsUseCase,
            migrateSubscriptionsUseCase
        )
    }

    @Provides
    @Singleton
    fun provideLogger(appLocalConfig: AppLocalConfig) = LoggerImpl(appLocalConfig.isProduction()) as Logger

    /**
     * Contributes to the Interceptor set consumed by the named RestServicesHttpClientFactory; the
     * user-agent string is created once per provision, not per request.
     */
    @Provides
    @IntoSet
    internal fun provideUserAgentInterceptor(
        userAgentFactory: UserAgentFactory
    ): Interceptor {
        return UserAgentInterceptor(userAgentFactory.create())
    }
}
