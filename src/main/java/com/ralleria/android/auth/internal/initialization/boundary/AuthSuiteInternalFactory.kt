/*
 * Builds the whole AuthSuite object graph by hand from one configuration. create first applies the
 * logging configuration, then makes one set of parsing dependencies and one
 * NetworkServicesFactory, error converter and result mapper, which every private helper receives
 * to build the repositories of its feature area. The resulting operation groups, SDK integration,
 * analytics sender and events publisher are handed to AuthSuiteImpl. Some objects are shared
 * across areas: the content access status repository, the device ID repository and the access
 * token repository of the network factory creator, which gets its listeners just before the suite
 * is returned.
 */
package com.ralleria.android.auth.internal.initialization.boundary

import android.app.Application
import android.content.Context

import androidx.work.WorkManager

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.FreePreviewOperations
import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.mvpd.client.MvpdWebLoginClient
import com.ralleria.android.auth.api.sdkintegration.SdkIntegrationConfig
import com.ralleria.android.auth.internal.AuthSuiteImpl
import com.ralleria.android.auth.internal.AuthSuiteOperationsImpl
import com.ralleria.android.auth.internal.accessauthorization.repository.GroupAccessAuthorizationRepository
import com.ralleria.android.auth.internal.accesssettings.repository.AccessFlowsRootsResultRepositoryFactory
import com.ralleria.android.auth.internal.accessstatus.repository.ContentAccessStatusRepository
import com.ralleria.android.auth.internal.activationcode.repository.ActivationCodeRepository
import com.ralleria.android.auth.internal.analytics.repository.AnalyticsIdsSender
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactoryCreator
import com.ralleria.android.auth.internal.base.network.boundary.NetworkConfiguration
import com.ralleria.android.auth.internal.base.network.errors.NetworkErrorIdentifierImpl
import com.ralleria.android.auth.internal.base.parsing.ParsingDependencies
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverterImpl
import com.ralleria.android.auth.internal.base.repository.EventsPublisherImpl
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.dropaccess.repository.DropContentAccessRepository
import com.ralleria.android.auth.internal.freepreview.FreePreviewOperationsImpl
import com.ralleria.android.auth.internal.freepreview.boundary.StartFreePreviewService
import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepository
import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepositoryImpl
import com.ralleria.android.auth.internal.freepreview.repository.FreePreviewDetailsRepository
import com.ralleria.android.auth.internal.mediatoken.repository.MediaTokenRepository
import com.ralleria.android.auth.internal.migration.MigrationOperationsImpl
import com.ralleria.android.auth.internal.migration.repository.noggin.NogginMigrationRepository
import com.ralleria.android.auth.internal.migration.repository.ralleriaPass.RalleriaPassMigrationRepository
import com.ralleria.android.auth.internal.mvpd.MvpdOperationsImpl
import com.ralleria.android.auth.internal.mvpd.client.MvpdWebLoginClientImpl
import com.ralleria.android.auth.internal.mvpd.customtabs.UrlLauncher
import com.ralleria.android.auth.internal.mvpd.repository.AuthenticationUrlRepository
import com.ralleria.android.auth.internal.mvpd.repository.ErrorCodeParserImpl
import com.ralleria.android.auth.internal.mvpd.repository.MvpdDetailsResultRepository
import com.ralleria.android.auth.internal.mvpd.repository.ProvidersListForMvpdScreenRepository
import com.ralleria.android.auth.internal.mvpd.repository.ProvidersListRepository
import com.ralleria.android.auth.internal.mvpd.repository.WebLoginAuthenticationRegistrator
import com.ralleria.android.auth.internal.mvpd.repository.WebLoginRedirectUrlParserImpl
import com.ralleria.android.auth.internal.mvpdsso.MvpdSsoLoginService
import com.ralleria.android.auth.internal.sdkintegration.AuthSuiteSdkIntegrationImpl
import com.ralleria.android.auth.internal.subscription.repository.SubscriptionDetailsRepository
import com.ralleria.android.auth.plugins.sso.SsoPlugin
import com.ralleria.android.work.ExtendableWorkerFactory

import kotlin.jvm.JvmStatic

/**
 * Service, responsible for initializing an instance of the [AuthSuite].
 */
object AuthSuiteInternalFactory {

    /**
     * Builds each object only after the objects it takes as arguments, so moving a step above a
     * value it uses will not compile. ssoPlugin, workManager and workerFactory may be null and are
     * only passed on, to the network factory creator and the analytics sender. The application is
     * used as a plain Context for most helpers and as the Application itself for the analytics
     * sender and AuthSuiteImpl.
     */
    @JvmStatic
    fun create(
        application: Application,
        configuration: AuthSuiteInternalConfiguration,
        ssoPlugin: SsoPlugin?,
        workManager: WorkManager?,
        workerFactory: ExtendableWorkerFactory?,
    ): AuthSuite {
        // Runs first, ahead of every object construction in this method.
        configuration.timberConfiguration.apply()

        // One instance is shared: its jsonParserFactory feeds the network factory creator, the
        // error converter and the SDK integration, and its entityFlattenerFactory goes to the MVPD
        // SSO login service.
        val parsingDependencies = ParsingDependencies()

        // Typed as Context so the helpers take a plain Context; it is the app-wide context, not
        // one bound to an Activity.
        val applicationContext: Context = application

        // The creator itself is kept, not just its factory, because its accessTokenRepository is
        // needed later by the SDK integration and for the listener wiring.
        val networkServicesFactoryCreator =
            networkServicesFactoryCreator(
                applicationContext,
                configuration,
                parsingDependencies,
                ssoPlugin
            )
        // Every repository and service below is built from this one factory, so they all share the
        // network setup the creator gave it.
        val networkServicesFactory = networkServicesFactoryCreator.networkServicesFactory
        val networkErrorModelConverter =
            createNetworkErrorModelConverter(parsingDependencies.jsonParserFactory)
        // The mapper wraps the same converter that MVPD, analytics and AuthSuiteImpl receive
        // directly, so mapped results and raw conversions rely on one error identifier.
        val networkResultMapper = NetworkResultMapper(networkErrorModelConverter)

        // Built here rather than inside createAuthSuiteOperations because the same instance is
        // also passed to the SDK integration.
        val contentAccessStatusRepository =
            ContentAccessStatusRepository.Factory.create(
                networkServicesFactory,
                networkResultMapper
            )

        val authSuiteOperations =
            createAuthSuiteOperations(
                configuration,
                contentAccessStatusRepository,
                networkServicesFactory,
                networkResultMapper
            )

        // The web login client is not built now: MvpdOperationsImpl gets a lambda, and each call
        // of it creates a new client, with its own UrlLauncher, for the request code passed in.
        val mvpdOperations = createMvpdOperations(
            parsingDependencies.entityFlattenerFactory,
            networkServicesFactory,
            networkErrorModelConverter,
            networkResultMapper
        ) { requestCode -> createWebLoginClient(applicationContext, networkServicesFactory, networkErrorModelConverter, requestCode) }

        // One device ID repository serves both free preview and the RalleriaPass migration
        // repository.
        val deviceIdRepository = DeviceIdRepositoryImpl(applicationContext)
        val freePreviewOperations = createFreePreviewOperations(
            deviceIdRepository,
            networkServicesFactory,
            networkResultMapper
        )

        // Takes the access token repository straight from the creator rather than through the
        // network factory, and from the configuration only what toIntegrationConfig copies.
        val authSuiteSdkIntegration = AuthSuiteSdkIntegrationImpl(
            networkServicesFactoryCreator.accessTokenRepository,
            contentAccessStatusRepository,
            networkResultMapper,
            configuration.toIntegrationConfig(),
            parsingDependencies.jsonParserFactory

        )

        // Of the configuration, only the country code reaches migration.
        val migrationOperations = createMigrationOperations(
            applicationContext,
            deviceIdRepository,
            configuration.countryCode,
            networkServicesFactory,
            networkResultMapper,
        )

        val eventsPublisher = EventsPublisherImpl()
        // The nullable workManager and workerFactory are passed through unchanged to the sender's
        // factory.
        val analyticsIdsSender = AnalyticsIdsSender.Factory.create(
            application,
            networkServicesFactory,
            networkErrorModelConverter,
            workManager,
            workerFactory
        )

        // Done after both listeners exist; the publisher set here is the same instance handed to
        // AuthSuiteImpl, and the analytics sender is attached as accessDataCreateListener.
        networkServicesFactoryCreator.accessTokenRepository.apply {
            accessDataCreateListener = analyticsIdsSender
            eventsListener = eventsPublisher
        }

        // The suite receives the shared network factory and error converter alongside every
        // operation group built above.
        return AuthSuiteImpl(
            application,
            networkServicesFactory,
            networkErrorModelConverter,
            analyticsIdsSender,
            authSuiteOperations,
            mvpdOperations,
            freePreviewOperations,
            authSuiteSdkIntegration,
            migrationOperations,
            eventsPublisher
        )
    }

    /**
     * Builds a parser for AuthSuiteBackendError from the shared parser factory, gives it to
     * NetworkErrorIdentifierImpl, and wraps that identifier in the converter.
     */
    private fun createNetworkErrorModelConverter(jsonParserFactory: JsonParser.Factory): NetworkErrorModelConverter {
        val networkErrorIdentifier =
            NetworkErrorIdentifierImpl(jsonParserFactory.create(AuthSuiteBackendError::class))
        return NetworkErrorModelConverterImpl(networkErrorIdentifier)
    }

    /**
     * Creates five content access repositories, each from the shared factory and mapper, and
     * combines them with the content access status repository built by the caller; only the access
     * flows repository also reads the configuration, for its device type.
     */
    private fun createAuthSuiteOperations(
        configuration: AuthSuiteInternalConfiguration,
        contentAccessStatusRepository: ContentAccessStatusRepository,
        servicesFactory: NetworkServicesFactory,
        networkResultMapper: NetworkResultMapper
    ): AuthSuiteOperations {

        val groupAccessAuthorizationRepository =
            GroupAccessAuthorizationRepository.Factory.create(
                servicesFactory,
                networkResultMapper
            )

        val dropContentAccessMethodRepository =
            DropContentAccessRepository.Factory.create(servicesFactory, networkResultMapper)

        val mediaTokenRepository =
            MediaTokenRepository.Factory.create(servicesFactory, networkResultMapper)

        val accessFlowsSettingsRepository = AccessFlowsRootsResultRepositoryFactory.create(
            servicesFactory,
            networkResultMapper,
            deviceType = configuration.deviceType
        )

        val subscriptionDetailsRepository = SubscriptionDetailsRepository.Factory.create(
            servicesFactory,
            networkResultMapper
        )

        return AuthSuiteOperationsImpl(
            contentAccessStatusRepository, groupAccessAuthorizationRepository,
            dropContentAccessMethodRepository, mediaTokenRepository,
            accessFlowsSettingsRepository, subscriptionDetailsRepository
        )
    }

    /**
     * Passes createWebLoginClient on untouched, so client creation stays deferred to
     * MvpdOperationsImpl. The SSO login service takes the error converter directly, while the
     * other repositories take the result mapper.
     */
    private fun createMvpdOperations(
        entityFlattenerFactory: EntityFlattener.Factory,
        servicesFactory: NetworkServicesFactory,
        networkErrorModelConverter: NetworkErrorModelConverter,
        networkResultMapper: NetworkResultMapper,
        createWebLoginClient: (requestCode: Int) -> MvpdWebLoginClient
    ): MvpdOperations {
        val mvpdSsoLoginRepository = MvpdSsoLoginService.Factory.create(
            entityFlattenerFactory,
            servicesFactory,
            networkErrorModelConverter
        )

        // The top and full provider lists use the same repository type and differ only in the list
        // type passed in.
        val mvpdListRepository =
            ProvidersListForMvpdScreenRepository.Factory.create(
                ProvidersListRepository.MvpdsListType.TOP,
                servicesFactory,
                networkResultMapper
            )

        val allMvpdListRepository =
            ProvidersListForMvpdScreenRepository.Factory.create(
                ProvidersListRepository.MvpdsListType.ALL,
                servicesFactory,
                networkResultMapper
            )

        val mvpdDetailsRepository =
            MvpdDetailsResultRepository.Factory.create(servicesFactory, networkResultMapper)

        val activationCodeRepository =
            ActivationCodeRepository.Factory.create(servicesFactory, networkResultMapper)

        return MvpdOperationsImpl(
            createWebLoginClient,
            mvpdSsoLoginRepository,
            mvpdListRepository,
            allMvpdListRepository,
            mvpdDetailsRepository,
            activationCodeRepository
        )
    }

    /**
     * Free preview details go through a repository built with the mapper, while the start call is
     * a bare network service; the mapper is also handed to FreePreviewOperationsImpl.
     */
    private fun createFreePreviewOperations(
        deviceIdRepository: DeviceIdRepository,
        servicesFactory: NetworkServicesFactory,
        networkResultMapper: NetworkResultMapper
    ): FreePreviewOperations {

        val freePreviewDetailsRepository =
            FreePreviewDetailsRepository.Factory.create(servicesFactory, networkResultMapper)

        // Created straight from the network factory as a service interface, with no repository
        // wrapper around it.
        val startFreePreviewRepository =
            servicesFactory.create(StartFreePreviewService::class)

        return FreePreviewOperationsImpl(
            freePreviewDetailsRepository,
            startFreePreviewRepository,
            deviceIdRepository,
            networkResultMapper
        )
    }

    /**
     * Returns both migration paths in one MigrationOperationsImpl; both repositories share the
     * network factory and result mapper.
     */
    private fun createMigrationOperations(
        applicationContext: Context,
        deviceIdRepository: DeviceIdRepository,
        countryCode: String,
        servicesFactory: NetworkServicesFactory,
        networkResultMapper: NetworkResultMapper,
    ): MigrationOperations {

        // Unlike the RalleriaPass repository, this one needs no context, device ID or country code.
        val noggingMigrationRepository =
            NogginMigrationRepository.Factory.create(servicesFactory, networkResultMapper)

        // countryCode is the raw configuration value, the same one given to the network creator
        // and the SDK integration.
        val ralleriaPassMigrationRepository =

            RalleriaPassMigrationRepository.Factory.create(
                applicationContext,
                deviceIdRepository,
                countryCode,
                servicesFactory,
                networkResultMapper,
            )

        return MigrationOperationsImpl(
            noggingMigrationRepository,
            ralleriaPassMigrationRepository
        )
    }

    /**
     * Each call yields a new client; customTabsActivityRequestCode is used only by the
     * UrlLauncher, while the other parts depend only on the context and the shared network
     * objects.
     */
    private fun createWebLoginClient(
        context: Context,
        networkServicesFactory: NetworkServicesFactory,
        networkErrorModelConverter: NetworkErrorModelConverter,
        customTabsActivityRequestCode: Int
    ): MvpdWebLoginClient {
        val urlLauncher = UrlLauncher.Factory.create(
            context,
            customTabsActivityRequestCode
        )
        // Each client gets its own ErrorCodeParserImpl inside its redirect parser.
        val webLoginRedirectUrlParser = WebLoginRedirectUrlParserImpl(
            ErrorCodeParserImpl()
        )
        val authenticationUrlRepository =
            AuthenticationUrlRepository.Factory.create(context, networkServicesFactory)
        // Created from the network factory like the other service interfaces, not through a
        // repository factory, so no result mapper is involved here.
        val webLoginAuthenticationRegistrator =
            networkServicesFactory.create(WebLoginAuthenticationRegistrator::class)
        return MvpdWebLoginClientImpl(
            urlLauncher,
            webLoginRedirectUrlParser,
            authenticationUrlRepository,
            webLoginAuthenticationRegistrator,
            networkErrorModelConverter
        )
    }

    /**
     * Copies the configuration fields into the creator's arguments; timberConfiguration is not
     * passed and is used only at the start of create. The parsing dependencies supply both the
     * JSON parser factory and the converter factories.
     */
    private fun networkServicesFactoryCreator(
        context: Context,
        configuration: AuthSuiteInternalConfiguration,
        parsingDependencies: ParsingDependencies,
        ssoPlugin: SsoPlugin?
    ) = NetworkServicesFactoryCreator(
        NetworkServicesFactoryCreator.Arguments(
            context = context,
            jsonParserFactory = parsingDependencies.jsonParserFactory,
            converterFactories = parsingDependencies.converterFactories,
            locale = configuration.locale,
            clientInfo = configuration.clientInfo,
            countryCode = configuration.countryCode,
            deviceType = configuration.deviceType,
            networkConfiguration = configuration.networkConfiguration,
            ssoPlugin = ssoPlugin
        )
    )

    /**
     * Maps only the client ID and country code; no other configuration field reaches the SDK
     * integration.
     */
    private fun AuthSuiteInternalConfiguration.toIntegrationConfig() =
        SdkIntegrationConfig(
            clientId = clientInfo.clientId,
            countryCode = countryCode,
        )

    // Exposes the module-internal network configuration of a server environment.
    @JvmStatic
    val AuthSuiteFactory.ServerEnvironment.networkConfigurationHackyGetter: NetworkConfiguration
        get() = networkConfiguration

}
