/*
 * Drives the real SplashActivity through Robolectric, with every collaborator built in the test.
 * SplashTestApplication forwards each injection request to its inject lambda, and setUp points
 * that lambda at splashInjector. splashInjector builds SplashActivity_MembersInjector and
 * SplashViewModel_AssistedFactory from concrete parts. The auth check answers from the authResults
 * queue, one entry per run of the start-up pipeline. The initial navigation records what it
 * receives in routed. Rx schedulers become trampoline before each test, so the pipeline finishes
 * inside setup() and the assertions can follow at once.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCase
import com.ralleria.android.neutron.auth.usecase.check.IntentResult
import com.ralleria.android.neutron.commons.reports.reported.DeeplinkReporter
import com.ralleria.android.neutron.commons.utils.LocaleProvider
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.core.dagger.ActivityAndFragmentAutoInjector
import com.ralleria.android.neutron.core.notCalled
import com.ralleria.android.neutron.core.splash.GetSingleContentUseCase
import com.ralleria.android.neutron.core.splash.init.DeeplinkInitializer
import com.ralleria.android.neutron.core.splash.init.ErrorConfigFactory
import com.ralleria.android.neutron.core.splash.init.InitializeApplicationUseCase
import com.ralleria.android.neutron.core.splash.init.PerformOnlyAsyncPostInitializationUseCase
import com.ralleria.android.neutron.core.splash.init.PerformOnlySynchronousPostInitializationUseCase
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NopMigrateAccountsUseCaseImpl
import com.ralleria.android.neutron.core.splash.migration.NopMigrateSubscriptionUseCaseImpl
import com.ralleria.android.neutron.core.splash.reporting.CountryCheckCallReportFactory
import com.ralleria.android.neutron.core.splash.reporting.reporter.AuthFlowReporter
import com.ralleria.android.neutron.core.splash.reporting.reporter.SplashReporter
import com.ralleria.android.neutron.core.ui.R
import com.ralleria.android.neutron.core.ui.dagger.module.ProdConfigProviderModule
import com.ralleria.android.neutron.core.ui.databinding.SplashImageLoaderBinding
import com.ralleria.android.neutron.core.ui.splash.dagger.SplashActivityProviderModule
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase
import com.ralleria.android.neutron.modulesapi.domain.AppConfigurationError
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel
import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.mapper.AppConfigurationMapper
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.reporting.PageTrackingNotifier
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant
import javax.inject.Provider

/**
 * An Application standing in for the app's own (part kids): it runs the auto-injector the app
 * registers at start and injects SplashActivity through its generated members injector.
 */
class SplashTestApplication : Application(), HasAndroidInjector {
    /**
     * Set per test in setUp; until then an injection request does nothing.
     */
    var inject: (Any) -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        // Called from onCreate, so the auto-injector is in place before Robolectric creates the
        // first activity.
        ActivityAndFragmentAutoInjector(SingletonApplicationCallbacks(this)).initInApplicationOnCreate()
    }

    /**
     * Every injection request goes to the current inject lambda, so each test can swap the wiring
     * without rebuilding the application.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it) }
}

/**
 * The launcher: SplashActivity is injected, shows the splash layout, runs the start-up pipeline and
 * hands its result to the initial navigation; a failed start shows the error dialog, whose button
 * runs the pipeline again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SplashTestApplication::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication() as SplashTestApplication
    /**
     * Every InitializationInfo handed to the initial navigation, in order. The tests count its
     * entries to know how many starts got through.
     */
    private val routed = mutableListOf<InitializationInfo>()
    /**
     * Scripted answers of the auth check, taken one per pipeline run. A run that finds the queue
     * empty throws NoSuchElementException inside fromCallable, which becomes an error of that
     * Single.
     */
    private val authResults = ArrayDeque<OperationResult<AuthCheckInfo, NetworkErrorModel>>()

    /**
     * An authorized user whose access was bought through GOOGLE_PLAY. The first test expects that
     * value back as purchasedFrom.
     */
    private val authorized = AuthCheckInfo.Authorized(
        deviceId = "device-1",
        profileId = null,
        isLoggedInWithRalleriaAccount = true,
        accountId = "account-1",
        contentAccessMethod = ContentAccessMethod.InAppPurchase(
            "access-1", "GOOGLE_PLAY", emptySet(), false, Instant.ofEpochSecond(1_600_000_000), "user-1", "monthly"
        ),
        checkedAt = null
    )

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so io work, computation
        // work and main-thread delivery all finish synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The cast means only SplashActivity is expected to ask for injection; any other component
        // would throw ClassCastException here.
        app.inject = { activity -> splashInjector().injectMembers(activity as SplashActivity) }
    }

    @After
    fun tearDown() {
        // Reset so the trampoline handlers don't stay in force for later tests in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun initializeApplicationUseCase(): InitializeApplicationUseCase {
        // A configuration mapped from a null API model, shared by the updater and the deeplink
        // initializer.
        val configuration = AppConfigurationMapper.mapConfiguration(null as AppConfigurationAPI?)
        // Country and configuration updates always succeed with fixed values, so only the auth
        // check decides whether a start fails.
        val updater = object : NeutronDomainModelUpdater {
            override fun tryUpdateCountry(): Single<Pair<CountryCode, GeoCountryCode>> =
                Single.just(CountryCode("us") to GeoCountryCode("us"))

            override fun tryUpdateAppConfiguration(): Single<OperationResult<AppConfiguration, AppConfigurationError>> =
                Single.just(configuration.toOperationSuccess())
        }
        // Wires the start-up pipeline. getAuthPickerDetailsUseCase throws when resolved, so a
        // start that took the unauthorized path would fail the test. Migration and synchronous
        // post-initialization are no-ops.
        return InitializeApplicationUseCase(
            authCheckUseCase = Lazy {
                object : AuthCheckUseCase {
                    /**
                     * fromCallable defers removeFirst until subscription, so each pipeline run,
                     * the retry included, takes the next queued answer.
                     */
                    override fun execute(performAuthorizationCheck: Boolean) = Single.fromCallable { authResults.removeFirst() }
                }
            },
            gdprConsentFlowRepository = GdprConsentFlowRepository(),
            deeplinkInitializer = Lazy {
                DeeplinkInitializer(GetSingleContentUseCase(notCalled<StaticEndpointRepository>(), configuration), configuration)
            },
            domainModelUpdater = updater,
            getAuthPickerDetailsUseCase = Lazy { throw AssertionError("only needed for unauthorized users") },
            migrateVersionUseCase = Lazy { MigrateVersionUseCaseImpl(NopMigrateAccountsUseCaseImpl(), NopMigrateSubscriptionUseCaseImpl()) },
            performPostInitializationUseCase = Lazy { PerformOnlySynchronousPostInitializationUseCase(emptySet()) },
            splashConfig = SplashConfig(geoErrorEnabled = true, displayGdpr = false),
            authUsingIntentUseCase = Lazy {
                object : AuthUsingIntentUseCase {
                    /**
                     * Returns the incoming intent unchanged as a success, so the intent-based
                     * sign-in step never alters the start.
                     */
                    override fun execute(initialIntent: Intent) =
                        Single.just(IntentResult(initialIntent).toOperationSuccess<IntentResult, NetworkErrorModel>())
                }
            },
            authSuiteEventsPublisher = Lazy {
                object : AuthSuiteEventsPublisher {
                    /**
                     * A BehaviorSubject that never emits, so no profile events arrive during these
                     * starts.
                     */
                    override val profileEvents = BehaviorSubject.create<List<UserEvent>>()
                    override fun init() = Unit
                }
            }
        )
    }

    private fun splashInjector(): SplashActivity_MembersInjector {
        val splashConfig = SplashConfig(geoErrorEnabled = true, displayGdpr = false)
        // The failed-start test expects R.string.api_type_qa as the dialog message, so a failed
        // auth check must lead to this generic config and not the geo-block one.
        val errorConfigFactory = object : ErrorConfigFactory {
            override fun createGeoBlockErrorConfig() =
                ErrorConfig(R.string.config_country_detection, R.string.config_feeds_platform)

            override fun createGenericErrorConfig() =
                ErrorConfig(R.string.api_type_live, R.string.api_type_qa, R.string.api_type_dev)
        }
        // The error delegate comes from the production provider module, so the error dialog under
        // test is built as in the app.
        val errorViewModel = SplashActivityProviderModule().provideErrorViewModelDelegate(splashConfig, errorConfigFactory)
        // One Tracker shared by every reporter below.
        val tracker = Tracker()
        val pageViews = object : PageViewReporter {
            override fun firePageView(pageViewReport: com.ralleria.android.neutron.modulesapi.bento.PageViewReport) = Unit
        }
        // One SingletonDisposables instance goes to both the view model and the prefetcher.
        val singletonDisposables = SingletonDisposables()
        // Builds the SplashViewModel factory. The two winback providers throw when asked for, so a
        // start that tried to set up a winback offer would fail.
        val viewModelFactory = SplashViewModel_AssistedFactory(
            Provider { SplashLayoutConfig.ImageSplashConfig(R.layout.splash_image_loader) },
            Provider { singletonDisposables },
            Provider { DeeplinkReporter(tracker) },
            Provider {
                SplashReporter(
                    AuthFlowReporter(tracker),
                    CurrentTimeProvider(),
                    tracker,
                    CountryCheckCallReportFactory(
                        Lazy { GeoCountryCode("us") }, Lazy { CountryCode("us") }, LocaleProvider(), TestLocalConfig, app.resources
                    ),
                    pageViews
                )
            },
            Provider { initializeApplicationUseCase() },
            Provider { PerformOnlyAsyncPostInitializationUseCase(emptySet()) },
            Provider {
                // Prefetching completes at once, so it never delays or fails a start.
                SplashPrefetcher(singletonDisposables, Lazy {
                    object : PrefetchContentUseCase {
                        override fun execute(): Completable = Completable.complete()
                    }
                })
            },
            Provider { InitCompleteForCurrentVersionStorageImpl(app.getSharedPreferences("splash-test", 0), TestLocalConfig) },
            Provider { throw AssertionError("winback is off") },
            Provider { throw AssertionError("winback is off") },
            Provider { DefaultErrorHandlingStrategy() },
            Provider { PageTrackingNotifier() },
            Provider { ProdConfigProviderModule().provideLaunchParamsHandler() }
        )
        // The generated injector takes one provider per injected member of SplashActivity. Among
        // them, the navigation controller appends every result to routed,
        // WinbackSubscriptionNavigator.EMPTY is used, and the layout config gives the same image
        // layout as the view model factory.
        return SplashActivity_MembersInjector(
            Provider { errorViewModel },
            Provider { notCalled() },
            Provider { ViewModelFactory(Provider { GdprConsentFlowViewModel(GdprConsentFlowRepository()) }) },
            Provider {
                object : InitialNavigationController {
                    override fun handleInitializationFinished(initializationInfo: InitializationInfo) {
                        routed += initializationInfo
                    }
                }
            },
            Provider { WinbackSubscriptionNavigator.EMPTY },
            Provider { AssistedViewModelFactoryWrapper<SplashViewModel.Factory>(viewModelFactory) },
            Provider { SplashLayoutConfig.ImageSplashConfig(R.layout.splash_image_loader) }
        )
    }

    @Test
    fun launcherShowsTheSplashAndRoutesTheInitializedApp() {
        // One auth answer, so the start succeeds on its first run.
        authResults += authorized.toOperationSuccess<AuthCheckInfo, NetworkErrorModel>()

        // With trampoline schedulers, the whole start-up has finished when setup returns.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // findBinding looks from the logo view to the binding it belongs to. That proves the
        // splash_image_loader layout was inflated through data binding.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(activity.findViewById<View>(R.id.logo_image))
        assertTrue(binding is SplashImageLoaderBinding)
        // single fails unless exactly one start was routed; the cast fails unless that start was
        // authorized.
        val info = routed.single() as InitializationInfo.Authorized
        assertEquals("GOOGLE_PLAY", info.purchasedFrom)
        assertTrue(info.isLoggedInWithRalleriaAccount)
    }

    @Test
    fun failedStartShowsTheErrorDialogAndItsButtonRetries() {
        // The first run fails with an Unknown network error, and the retry then gets the
        // authorized answer.
        authResults += NetworkErrorModel.Unknown.toOperationError<AuthCheckInfo, NetworkErrorModel>()
        authResults += authorized.toOperationSuccess<AuthCheckInfo, NetworkErrorModel>()

        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // The failed run routed nothing and shows the dialog instead.
        assertTrue(routed.isEmpty())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.api_type_qa), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button runs the pipeline again, which takes the second queued answer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the click posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one entry: the retry was routed, and the failed run added nothing.
        assertEquals(1, routed.size)
    }
}
