/*
 * Runs InitializeApplicationUseCase, the splash start-up pipeline, with a fake auth check and
 * pluggable NeutronDomainModelUpdaters, and reads the single OperationResult it emits. One test
 * reaches a MockWebServer through the app's real API client and URL building, and checks that the
 * country request comes before the main configuration request. The other tests feed fixed results
 * to check how auth, configuration and step failures map to InitializationErrorModel. A recording
 * PostInitializationStep shows that post-initialization receives the final result in every case,
 * and a counter shows whether the configuration was asked for at all.
 */
package com.ralleria.android.neutron.core.splash.init

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.android.device.RuntimeWrapper
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCase
import com.ralleria.android.neutron.auth.usecase.check.IntentResult
import com.ralleria.android.neutron.core.NeutronUrlConfiguration
import com.ralleria.android.neutron.core.R
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.core.common.VersionNameProviderImpl
import com.ralleria.android.neutron.core.common.VersionProviderImpl
import com.ralleria.android.neutron.core.common.VersionStorage
import com.ralleria.android.neutron.core.dagger.module.CoreProviderModule
import com.ralleria.android.neutron.core.notCalled
import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import com.ralleria.android.neutron.core.splash.GetSingleContentUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NopMigrateAccountsUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NopMigrateSubscriptionUseCaseImpl
import com.ralleria.android.neutron.core.testFlavorConfig
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.domain.AppConfigurationError
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository
import com.ralleria.android.retrofit.NoCacheHttpClientFactory
import com.quadafen.playplex.data.API
import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.mapper.AppConfigurationMapper
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.settings.dev.ApiType
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The start-up pipeline of the splash screen (InitializeApplicationUseCase) with the project's own
 * migration, post-initialization, deep-link and GDPR pieces. Auth checks are replaced; the country
 * and configuration come from a feed server on this machine, reached through the app's own URL
 * settings (dev setting feedsType = LOCALHOST, NeutronUrlConfiguration, ConfigurationUrlProvider).
 */
@RunWith(RobolectricTestRunner::class)
class InitializeApplicationUseCaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Holds every result handed to the post-initialization step, in order; JUnit makes a new
     * instance for each test, so each test starts with an empty list.
     */
    private val postInitResults = mutableListOf<OperationResult<*, *>>()
    /**
     * Counts calls to StaticDomainModelUpdater.tryUpdateAppConfiguration, which shows whether the
     * pipeline got that far.
     */
    private var configurationRequests = 0

    /**
     * The successful auth check used by default and by the repository; its deviceId appears in the
     * expected main feed URL, and its providerCode appears as purchasedFrom.
     */
    private val authorized = AuthCheckInfo.Authorized(
        deviceId = "device-1",
        profileId = null,
        isLoggedInWithRalleriaAccount = false,
        accountId = null,
        contentAccessMethod = ContentAccessMethod.InAppPurchase(
            id = "access-1",
            providerCode = "GOOGLE_PLAY",
            authorizedResourceGroups = emptySet(),
            droppable = false,
            createdAt = Instant.ofEpochSecond(1_600_000_000),
            providerUserId = "user-1",
            productId = "monthly"
        ),
        checkedAt = null
    )

    /**
     * Completable.fromAction defers the recording until the pipeline subscribes, so an entry
     * proves the step actually ran rather than merely being built.
     */
    private val recordingPostInitStep = object : PostInitializationStep {
        override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable =
            Completable.fromAction { postInitResults += initializationResult }
    }

    @Before
    fun setUp() {
        // HardwareConfig is set up from the app and the JVM runtime before each test; the feed
        // test passes it to the URL configuration and reads its deviceWidth.
        HardwareConfig.init(app, RuntimeWrapper(Runtime.getRuntime()))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Wires the use case with real GDPR, deep-link and post-initialization parts and fakes
     * elsewhere. Only the domain updater, the auth check result and the migration differ between
     * tests, and the default migration uses the no-op account and subscription migrations.
     */
    private fun useCase(
        domainModelUpdater: NeutronDomainModelUpdater,
        authCheckResult: OperationResult<AuthCheckInfo, NetworkErrorModel> = authorized.toOperationSuccess(),
        migrateVersionUseCase: MigrateVersionUseCase = MigrateVersionUseCaseImpl(
            NopMigrateAccountsUseCaseImpl(),
            NopMigrateSubscriptionUseCaseImpl()
        )
    ): InitializeApplicationUseCase {
        // An AppConfiguration mapped from a null API model, shared by the deep-link parts that
        // need a configuration but no content.
        val emptyConfiguration = AppConfigurationMapper.mapConfiguration(null as AppConfigurationAPI?)
        return InitializeApplicationUseCase(
            authCheckUseCase = Lazy {
                object : AuthCheckUseCase {
                    /**
                     * Ignores performAuthorizationCheck and returns the same fixed result on every
                     * call.
                     */
                    override fun execute(performAuthorizationCheck: Boolean) = Single.just(authCheckResult)
                }
            },
            gdprConsentFlowRepository = GdprConsentFlowRepository(),
            deeplinkInitializer = Lazy {
                DeeplinkInitializer(
                    GetSingleContentUseCase(notCalled<StaticEndpointRepository>(), emptyConfiguration),
                    emptyConfiguration
                )
            },
            domainModelUpdater = domainModelUpdater,
            getAuthPickerDetailsUseCase = Lazy { throw AssertionError("only needed for unauthorized users") },
            migrateVersionUseCase = Lazy { migrateVersionUseCase },
            performPostInitializationUseCase = Lazy {
                // PerformOnlySynchronousPostInitializationUseCase gets only the recording step.
                PerformOnlySynchronousPostInitializationUseCase(setOf(recordingPostInitStep))
            },
            splashConfig = SplashConfig(geoErrorEnabled = true, displayGdpr = false),
            authUsingIntentUseCase = Lazy {
                object : AuthUsingIntentUseCase {
                    /**
                     * Hands back the start intent unchanged as a successful IntentResult.
                     */
                    override fun execute(initialIntent: Intent) =
                        Single.just(IntentResult(initialIntent).toOperationSuccess<IntentResult, NetworkErrorModel>())
                }
            },
            authSuiteEventsPublisher = Lazy {
                object : AuthSuiteEventsPublisher {
                    /**
                     * Created empty; init does nothing.
                     */
                    override val profileEvents = BehaviorSubject.create<List<com.ralleria.android.auth.api.accesstoken.model.UserEvent>>()
                    override fun init() = Unit
                }
            }
        )
    }

    /** Country and configuration read from the feed server, as the domain part does. */
    private inner class FeedDomainModelUpdater(private val api: API, private val urls: ConfigurationUrlProvider) :
        NeutronDomainModelUpdater {
        /**
         * Starts as NONE and is replaced when tryUpdateCountry succeeds; the URL configuration
         * reads it through a Lazy, not at construction.
         */
        var countryCode = CountryCode.NONE

        /**
         * firstOrError turns the API stream into a Single. A body of {"countryCode":"US"} sets
         * countryCode and returns it paired with a GeoCountryCode of the same value.
         */
        override fun tryUpdateCountry(): Single<Pair<CountryCode, GeoCountryCode>> =
            api.getCountryCode(urls.getCountryUrl()).firstOrError().map {
                countryCode = CountryCode(it.countryCode)
                countryCode to GeoCountryCode(it.countryCode)
            }

        /**
         * onErrorReturn catches failures from both the request and the mapping and turns them into
         * an AppConfigurationFetchError result carrying the throwable, instead of an error signal.
         */
        override fun tryUpdateAppConfiguration(): Single<OperationResult<AppConfiguration, AppConfigurationError>> =
            api.getConfiguration(urls.getConfigurationUrl()).firstOrError()
                .map { AppConfigurationMapper.mapConfiguration(it).toOperationSuccess<AppConfiguration, AppConfigurationError>() }
                .onErrorReturn { AppConfigurationError.AppConfigurationFetchError(it).toOperationError() }
    }

    /**
     * Serves the country-detection and main-configuration paths on the port of the app's localhost
     * API URL, and answers 404 for everything else.
     */
    private fun startFeedServer() {
        // Takes the port from that resource URL, so requests built from it reach this server.
        val port = Uri.parse(app.getString(R.string.api_type_localhost)).port
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                when {
                    // A prefix match keeps the check independent of any query string.
                    request.path!!.startsWith(app.getString(R.string.config_country_detection)) ->
                        MockResponse().setBody("""{"countryCode":"US"}""")
                    // A minimal configuration JSON whose propertyFeedUrl points back at this same
                    // server.
                    request.path!!.startsWith("/feeds/networkapp/intl/main/") ->
                        MockResponse().setBody("""{"data":{"appConfiguration":{"propertyFeedUrl":"http://127.0.0.1:$port/feeds/property/{id}"}}}""")
                    else -> MockResponse().setResponseCode(404)
                }
        }
        // Binds to loopback on that fixed port rather than a random one.
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    @Test
    fun initializesTheAppWithCountryAndConfigurationFromTheFeedServerOnThisMachine() {
        startFeedServer()
        val flavorConfig = testFlavorConfig()
        // The LOCALHOST feed type points the app's URL settings at the local server.
        val devSettings = NeutronDevSettings(app, flavorConfig).apply { setFeedType(ApiType.LOCALHOST) }
        val authRepository = object : AuthCheckInfoRepository {
            override fun isLatestAuthCheckInfoAuthorized() = true
            override fun wasAccountEverAuthorized(accountId: String) = false
            override var latestAuthCheckInfo: AuthCheckInfo = authorized
        }
        // The lateinit breaks a cycle: the URL configuration needs the updater's country code, and
        // the updater needs URLs from that configuration. The Lazy reads updater.countryCode only
        // when a URL is built, after updater is assigned below.
        lateinit var updater: FeedDomainModelUpdater
        val urlConfiguration = NeutronUrlConfiguration(
            app.resources,
            devSettings,
            VersionNameProviderImpl(TestLocalConfig),
            Lazy { updater.countryCode },
            authRepository,
            VersionProviderImpl(VersionStorage(app.getSharedPreferences("versions", 0)), TestLocalConfig),
            DeviceTypeResolverImpl(app),
            HardwareConfig,
            flavorConfig
        )
        val module = CoreProviderModule()
        // Uses the production Retrofit setup from CoreProviderModule, with the dev settings and a
        // no-cache HTTP client.
        val api = module.provideAPI(
            module.provideRetrofitNetworkServicesFactory(app.resources, app, devSettings, NoCacheHttpClientFactory())
        )
        updater = FeedDomainModelUpdater(api, ConfigurationUrlProvider(urlConfiguration))

        // test() subscribes, awaitDone waits up to 10 seconds, and single() fails unless exactly
        // one value arrived.
        val result = useCase(updater).execute(Intent(Intent.ACTION_MAIN))
            .test().awaitDone(10, TimeUnit.SECONDS).values().single()

        // The casts fail the test if the pipeline ended in an error or in an unauthorized state.
        val info = (result as OperationResult.Success).data as InitializationInfo.Authorized
        // purchasedFrom comes out as the providerCode of the in-app purchase access method.
        assertEquals("GOOGLE_PLAY", info.purchasedFrom)
        assertEquals(listOf(result), postInitResults)
        // the port is shared, so a request left over from an earlier app in this JVM may arrive too
        val paths = generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.toList()
        // The expected main request takes its brand from testFlavorConfig, version 2.3.0 from
        // TestLocalConfig, authSessionId from the auth check's deviceId, and device type and width
        // from this environment.
        val main = "/feeds/networkapp/intl/main/1.0?brand=kidsbrand&platform=android&store=google&region=us" +
            "&version=2.3.0&authSessionId=device-1&profile.firstInstalledAppVersion=2.3.0" +
            "&profile.isAuthorized=true&deviceType=${DeviceTypeResolverImpl(app).deviceType.name}" +
            "&deviceWidth=${HardwareConfig.deviceWidth}"
        val country = paths.indexOfFirst { it.startsWith("/feeds/networkapp/intl/countrydetection") }
        // If the main request is missing, indexOf gives -1 and the range 0 until -1 is empty, so
        // the assertion fails and prints the paths seen.
        assertTrue(paths.toString(), country in 0 until paths.indexOf(main))
    }

    /**
     * Returns a fixed country and a fixed configuration result, and counts each configuration
     * request.
     */
    private inner class StaticDomainModelUpdater(
        private val configuration: OperationResult<AppConfiguration, AppConfigurationError>
    ) : NeutronDomainModelUpdater {
        override fun tryUpdateCountry(): Single<Pair<CountryCode, GeoCountryCode>> =
            Single.just(CountryCode("us") to GeoCountryCode("us"))

        override fun tryUpdateAppConfiguration(): Single<OperationResult<AppConfiguration, AppConfigurationError>> {
            // Counts the call itself, even if the returned Single is never subscribed.
            configurationRequests++
            return Single.just(configuration)
        }
    }

    /**
     * The same wait-for-one-value pattern as the feed test, for use cases built with static
     * updaters.
     */
    private fun InitializeApplicationUseCase.run() =
        execute(Intent(Intent.ACTION_MAIN)).test().awaitDone(10, TimeUnit.SECONDS).values().single()

    @Test
    fun failedAuthCheckEndsInAuthStatusErrorWithoutAskingForTheConfiguration() {
        val networkError = NetworkErrorModel.Unknown
        val updater = StaticDomainModelUpdater(AppConfigurationError.AppConfigurationUnavailableError.toOperationError())

        // Trace: the auth check fails, and the pipeline stops with an AuthStatusCheckError
        // wrapping the same error. tryUpdateAppConfiguration is never called, and
        // post-initialization still receives that error result.
        val result = useCase(updater, authCheckResult = networkError.toOperationError()).run()

        assertEquals(OperationResult.Error(InitializationErrorModel.AuthStatusCheckError(networkError)), result)
        assertEquals(0, configurationRequests)
        assertEquals(listOf(result), postInitResults)
    }

    @Test
    fun configurationErrorsBecomeGeoBlockOrFetchErrors() {
        val cause = IllegalStateException("feed down")

        // Two separate runs: Unavailable maps to ConfigUnavailableError, and FetchError keeps its
        // cause inside ConfigFetchError.
        val unavailable = useCase(
            StaticDomainModelUpdater(AppConfigurationError.AppConfigurationUnavailableError.toOperationError())
        ).run()
        val failed = useCase(
            StaticDomainModelUpdater(AppConfigurationError.AppConfigurationFetchError(cause).toOperationError())
        ).run()

        assertEquals(OperationResult.Error(InitializationErrorModel.ConfigUnavailableError), unavailable)
        assertEquals(OperationResult.Error(InitializationErrorModel.ConfigFetchError(cause)), failed)
    }

    @Test
    fun anExceptionInAStepIsReportedAsFetchErrorAndPostInitializationStillRuns() {
        val crash = RuntimeException("migration crashed")
        // Fails as an Rx error signal rather than as a returned error result.
        val throwingMigration = object : MigrateVersionUseCase {
            override fun execute(): Single<OperationResult<*, *>> = Single.error(crash)
        }
        val updater = StaticDomainModelUpdater(
            AppConfigurationMapper.mapConfiguration(null as AppConfigurationAPI?).toOperationSuccess()
        )

        // The thrown exception becomes a ConfigFetchError with the same throwable. The
        // configuration count stays at 0, so the migration runs before the configuration request,
        // and post-initialization still receives the error.
        val result = useCase(updater, migrateVersionUseCase = throwingMigration).run()

        assertEquals(OperationResult.Error(InitializationErrorModel.ConfigFetchError(crash)), result)
        assertEquals(0, configurationRequests)
        assertEquals(listOf(result), postInitResults)
    }
}
