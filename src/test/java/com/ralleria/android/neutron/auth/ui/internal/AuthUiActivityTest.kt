/*
 * Runs the auth UI activity end to end under Robolectric against a LocalAuthServer, with its
 * object graph wired by hand. AuthUiTestApplication sends every injection request to its settable
 * injector, and each test points it at injectActivity before building the activity. injectActivity
 * sets the activity's flow factory and navigation controller, plus a dispatching injector that
 * builds the picker, winback or fail fragment's dependencies when that fragment is injected. Every
 * test starts from a host FragmentActivity, asks AuthUiNavigatorImpl for a screen, and builds
 * AuthUiActivity from the intent that call started. The server, check use cases, repository, flow
 * factory and navigation stubs are fields shared by all injectors of one test, and two lists
 * record the navigation calls that reach the app.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.ui.internal.winback.ConfirmDismissDialogDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackScreenTextFactory
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragment
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragment_MembersInjector
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionNavigationController
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel_AssistedFactory
import com.ralleria.android.neutron.auth.usecase.GetAuthPickerDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.winback.GetAccountTitleUseCase
import com.ralleria.android.neutron.commons.utils.ViewSizeProvider
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.TitleSource
import com.ralleria.android.neutron.modulesapi.common.AuthExpireState
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.GetContentAccessMethodWithTitleUseCaseImpl
import com.sybenia.shared.livedata.SingleLiveEvent
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Period
import java.math.BigDecimal
import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.awaitUntil
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeComponent
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeModule
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragment
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailViewModel
import com.ralleria.android.neutron.auth.ui.internal.error.ErrorMessagesStrategyFactory
import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragment
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerPageViewViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthSearchMvpdNavigator
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthSearchNavigationController
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdReporter
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseReporter
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.LegalTextReporter
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetAndRegisterNewPurchasesUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetAndRegisterNewPurchasesWithInfoUseCase
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.purchase.MonetaryAmountFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.PeriodFormatter
import com.ralleria.android.neutron.auth.usecase.purchase.RestoreSubscriptionsUseCase
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.utils.ClickableTextFactory
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.core.dagger.ActivityAndFragmentAutoInjector
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.sybenia.shared.android.util.accessibility.AccessibilityProviderImpl
import com.sybenia.shared.android.util.intent.IntentFactory
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The app's object graph for the auth screens, put together by hand (the Dagger component comes with part kids). */
class AuthUiTestApplication : Application(), HasAndroidInjector {
    /**
     * Starts as a no-op, so anything injected before a test assigns it is left untouched. A test
     * must assign it before building AuthUiActivity.
     */
    var injector: (Any) -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        // Runs during onCreate, so it is set up before any activity of the tests is built.
        ActivityAndFragmentAutoInjector(SingletonApplicationCallbacks(this)).initInApplicationOnCreate()
    }

    /**
     * The lambda reads injector at each request, so a test that reassigns it changes later
     * injections without building a new injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { injector(it) }
}

/**
 * The TV-provider sign-in screens: the app's navigator opens AuthUiActivity on the picker, which
 * lists the top providers the auth server sends, or on the winback offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class AuthUiActivityTest {

    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    /**
     * A fresh local server for each test instance, stopped in tearDown. Every use case below
     * reaches it through auth.suite.
     */
    private val auth = LocalAuthServer(application)
    /**
     * Records each navigateToContent call, including null sign-ins.
     */
    private val contentShown = mutableListOf<SuccessfulSignIn?>()
    /**
     * Filled by the winback navigation controller's initial-navigation callback. The winback test
     * waits on it.
     */
    private val initialNavigation = mutableListOf<InitializationInfo>()

    @After
    fun tearDown() = auth.shutdown()

    /**
     * Positional arguments: the first enum constant as policy, the native roadblock type, then the
     * named flags, with the account flow off.
     */
    private val roadblockConfig = AuthRoadblockConfig(
        RoadblockVisibilityPolicy.values().first(), RoadblockType.NATIVE, accountFlowEnabled = false,
        brandLogoVisible = true, isRespectingOrientationConfig = false, singleLineTitle = false, ageGateEnabled = false
    )
    /**
     * One repository instance goes to the content access check, to AuthCheckUseCaseImpl and to
     * every AuthFlowViewModel.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(application)
    /**
     * The country router stub never emits and drops whatever it is sent, so no country change
     * reaches the content access check.
     */
    private val authCheck = AuthCheckUseCaseImpl(
        AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, "kids"),
        ContentAccessStatusUseCaseImpl(
            auth.suite.operations, auth.suite.sdkIntegration, "kids", repository, CurrentTimeProvider(),
            object : CountryModifiedEventRouter {
                override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
                override fun send(countryModifiedEvent: CountryModifiedEvent) = Unit
            },
            LogoSchema.COLOR
        ),
        repository
    )
    /**
     * Builds a new AuthFlowViewModel for each start config. The same wrapper is given to the
     * activity and to the picker fragment.
     */
    private val flowFactory = AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>(object : AuthFlowViewModel.Factory {
        override fun create(authFlowStartConfig: AuthFlowStartConfig) = AuthFlowViewModel(
            DropContentAccessUseCase(auth.suite.operations, authCheck, AuthSuiteErrorMapper()),
            AccountActionCallsReporter.EMPTY,
            object : ReportValueTrackingManager<EntryLocation> {
                override fun setLastReportValue(valueProvider: EntryLocation) = Unit
                override fun getLastReportValue(): String? = null
            },
            AppConfiguration(),
            repository,
            NetworkErrorViewModelDelegateFactory().create(),
            authFlowStartConfig
        )
    })
    /**
     * Only navigateToContent records anything. The other navigations do nothing.
     */
    private val contentNavigation = object : ContentNavigationController {
        override val initialDeepLinkData: DeeplinkData? = null
        override fun navigateToContent(deeplinkData: DeeplinkData?, successfulSignIn: SuccessfulSignIn?) {
            contentShown += successfulSignIn
        }
        override fun navigateToRoadblock(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) = Unit
        override fun navigateToPicker(deeplinkData: DeeplinkData?, authPickerDetailsResult: AuthPickerDetailsResult?) = Unit
        override fun navigateToAccountConnect(deeplinkData: DeeplinkData?) = Unit
    }
    private val pageViews = object : PageViewReporter {
        override fun firePageView(pageViewReport: PageViewReport) = Unit
    }

    /** Pops the fragment back stack, or else leaves the screen. */
    private fun backNavigator(activity: AuthUiActivity) = object : UiBackNavigator {
        override fun navigateBack() {
            if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack()
            else activity.finish()
        }
    }

    /**
     * The overrider keeps the account flow off, and TestLocalConfig supplies the local config.
     */
    private val roadblockConfigValues = AuthRoadblockConfigValueProvider(
        object : AuthRoadblockOverrider { override var enableAuthRoadblockAccountFlow = false },
        roadblockConfig, TestLocalConfig
    )
    private val settingsNavigator = object : SettingsNavigator {
        override fun navigateUp() = Unit
        override fun showLegalContent(policyType: PolicyType, policy: Policy?) = Unit
    }

    /**
     * The navigator and deliverer are created once per activity and passed into the picker's
     * injection too. The activity and its fragments therefore navigate on the same fragment
     * manager.
     */
    private fun injectActivity(activity: AuthUiActivity) {
        val navigator = AuthUiFragmentNavigator(activity.supportFragmentManager)
        val deliverer = AuthUiFragmentResultDeliverer(activity, IntentFactory())
        activity.authFlowViewModelFactoryWrapper = flowFactory
        activity.authFlowNavigationController = AuthFlowNavigationController(
            activity, navigator, backNavigator(activity), contentNavigation, roadblockConfigValues, deliverer
        )
        // Each entry is keyed by fragment class, and a new injector closes over that exact
        // fragment and this activity.
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                AuthPickerFragment::class.java to Provider {
                    AndroidInjector.Factory<AuthPickerFragment> { fragment ->
                        AndroidInjector { injectPicker(fragment, activity, navigator, deliverer) }
                    }
                },
                WinbackSubscriptionFragment::class.java to Provider {
                    AndroidInjector.Factory<WinbackSubscriptionFragment> { fragment ->
                        AndroidInjector { winbackInjector(fragment, navigator).injectMembers(fragment) }
                    }
                },
                AuthFailFragment::class.java to Provider {
                    AndroidInjector.Factory<AuthFailFragment> { fragment ->
                        AndroidInjector {
                            // The error to show is read from the fragment through
                            // AuthFailFragment.argument.
                            fragment.viewModel = AuthFailViewModel(
                                backNavigator(activity), ErrorMessagesStrategyFactory(), AuthFailFragment.argument(fragment)
                            )
                        }
                    }
                }
            ),
            emptyMap()
        )
    }

    /**
     * Fills the picker fragment's fields. The scope component built here fills the
     * AuthViewModelScopeHolder when the holder asks for it.
     */
    private fun injectPicker(
        fragment: AuthPickerFragment,
        activity: AuthUiActivity,
        navigator: AuthUiFragmentNavigator,
        deliverer: AuthUiFragmentResultDeliverer
    ) {
        val parent = object : AuthViewModelScopeComponent.ParentComponent {
            override fun plus(module: AuthViewModelScopeModule) = object : AuthViewModelScopeComponent {
                // All factories set here share one login view model, one purchase view model, one
                // top provider view model and one error delegate. The picker, separator and text
                // view models therefore read the same purchase and provider state.
                override fun inject(holder: AuthViewModelScopeHolder) {
                    // A single error delegate, handed to the purchase and provider view models and
                    // also stored on the holder.
                    val errors = module.provideAnyErrorModelViewModelDelegate(NetworkErrorViewModelDelegateFactory())
                    val login = auth.mvpdLoginViewModel()
                    // Shared by the purchase view model and its purchase registration use case.
                    val subscriptionsFactory = GetSubscriptionsDetailsUseCaseFactory(AppConfiguration())
                    val purchases = InAppPurchaseViewModel(
                        InAppPurchaseOperationsFactory(auth.suite.createPlugin(InAppPurchasePlugin.Factory())),
                        MonetaryAmountFormatter(),
                        PeriodFormatter(application.resources),
                        GetAndRegisterNewPurchasesWithInfoUseCase(GetAndRegisterNewPurchasesUseCase(authCheck), subscriptionsFactory),
                        RestoreSubscriptionsUseCase(authCheck),
                        InAppPurchaseReporter(Tracker()),
                        module.provideAuthPickerDetails(),
                        subscriptionsFactory,
                        AndroidUiComponentFactory(),
                        errors
                    )
                    val topMvpds = TopMvpdViewModel(
                        MvpdReporter(Tracker()), login,
                        GetTopMvpdsDetailsUseCase(true, auth.suite.mvpdOperations, LogoSchema.COLOR),
                        module.provideAuthPickerDetails(), errors
                    )
                    holder.mvpdLoginViewModelFactory = ScopedViewModelFactory(Provider { login })
                    holder.inAppPurchaseViewModelFactory = ScopedViewModelFactory(Provider { purchases })
                    holder.topMvpdViewModelFactory = ScopedViewModelFactory(Provider { topMvpds })
                    // Each call of this provider makes a new AuthPickerViewModel, but always over
                    // the same purchases and login instances.
                    holder.authPickerViewModelFactory = ScopedViewModelFactory(Provider { AuthPickerViewModel(purchases, login) })
                    holder.authSeparatorViewModelFactory = ScopedViewModelFactory(Provider { AuthSeparatorViewModel(purchases, topMvpds) })
                    holder.authPickerTextsViewModelFactory = ScopedViewModelFactory(Provider {
                        AuthPickerTextsViewModel(
                            purchases,
                            AccessibilityProviderImpl(application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                        )
                    })
                    holder.errorViewModelDelegate = errors
                }
            }
        }
        // The picker fragment's pickerViewModel field is given a legal text view model that opens
        // legal content through the stub settings navigator.
        fragment.pickerViewModel = InAppPurchaseLegalTextViewModel(
            LegalTextBuilder(application.resources, ClickableTextFactory(), application),
            LegalTextReporter(Tracker()),
            settingsNavigator,
            com.sybenia.shared.android.device.AmazonDeviceDetector
        )
        fragment.authFragmentNavigationController = AuthUiFragmentNavigationController(fragment, navigator, contentNavigation, deliverer)
        fragment.authPickerPageViewViewModelFactory = ViewModelFactory(Provider {
            AuthPickerPageViewViewModel(application, OnStartStopDestroyLifecycleDetector(application), pageViews)
        })
        fragment.authFlowViewModelFactoryWrapper = flowFactory
        // Takes the activity's pickerData and fromDeeplinkFlag as they are when the fragment is
        // injected.
        fragment.authViewModelScopeHolderFactory = AuthViewModelScopeHolder.Factory(parent, activity.pickerData, activity.fromDeeplinkFlag)
        fragment.authSearchNavigationController = AuthSearchNavigationController(
            AuthSearchMvpdNavigator(AndroidUiComponent.Factory.create(fragment), roadblockConfig), fragment
        )
        // The fragment uses the same start config as the activity.
        fragment.authFlowStartConfig = activity.authFlowStartConfig
    }

    @Test
    fun thePickerOpenedByTheAppListsTheTopProvidersOfTheAuthServer() {
        // Set before the activity is built, so its injection during setup goes to injectActivity.
        application.injector = { if (it is AuthUiActivity) injectActivity(it) }

        // The app's navigator, asked for the picker from some screen of the app.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The navigator starts AuthUiActivity from the host instead of showing the picker inside
        // it. All the optional arguments are null, the flag is false and the callback does
        // nothing.
        AuthUiNavigatorImpl(roadblockConfig, AndroidUiComponent.Factory.create(host), NavIdParamUpdaterImpl())
            .showPickerScreen(null, null, null, null, false) {}
        // Robolectric records the started intent and launches nothing. The test builds the
        // activity from that intent itself.
        val intent = shadowOf(host).nextStartedActivity
        // setup takes the activity through create, start and resume, which runs injectActivity and
        // shows the first fragment.
        val activity = Robolectric.buildActivity(AuthUiActivity::class.java, intent).setup().get()

        // No app store is installed here: the subscriptions can't be fetched, and the fail screen
        // says why over the picker. Back returns to the picker.
        awaitUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is AuthFailFragment }
        assertEquals(
            application.getString(R.string.auth_error_billing_unavailable),
            activity.findViewById<TextView>(R.id.body).text.toString()
        )
        // The fail fragment sits on the back stack, so the back navigator pops it rather than
        // finishing the activity.
        activity.findViewById<android.view.View>(R.id.back).performClick()
        awaitUntil { activity.authFlowNavigationController.isPickerVisible() }

        val providers = { activity.findViewById<RecyclerView>(R.id.mvpdProviders) }
        // Providers load from the server asynchronously, so the test waits until the adapter
        // reports at least one item.
        awaitUntil { (providers()?.adapter?.itemCount ?: 0) > 0 }
        val list = providers()!!
        // RecyclerView adds child views only during a layout pass. The explicit measure and layout
        // at 1000 by 2000 give room for the rows read below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // mapNotNull skips any child that has no name view or no text.
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }
        assertEquals(listOf("Cable Co", "Sat TV"), names)
        // Proves that the provider list came from a request to the server. The failure message
        // prints every path the server saw.
        assertTrue(auth.paths().toString(), "mvpds" in auth.paths())
    }

    /** The winback offer's graph as its fragment module and the app's classes join it. */
    private fun winbackInjector(fragment: WinbackSubscriptionFragment, navigator: AuthUiFragmentNavigator) =
        WinbackSubscriptionFragment_MembersInjector(
            Provider {
                WinbackSubscriptionNavigationController(
                    fragment,
                    object : InitialNavigationController {
                        // Every InitializationInfo the winback screen passes on is recorded, so
                        // the test can check there was exactly one.
                        override fun handleInitializationFinished(initializationInfo: InitializationInfo) {
                            initialNavigation += initializationInfo
                        }
                    },
                    contentNavigation, navigator, settingsNavigator, AccountNavigator.EMPTY,
                    object : AuthRoadblockFlowController {
                        override val showPickerEvent = SingleLiveEvent<Void>()
                        override val showSignUpFlowEvent = SingleLiveEvent<Void>()
                        override fun onGetStarted() = Unit
                        override fun dispose() = Unit
                    },
                    roadblockConfigValues
                )
            },
            Provider {
                // One text factory feeds both the screen texts and the close-confirmation dialog.
                val texts = WinbackScreenTextFactory(
                    LegalTextBuilder(application.resources, ClickableTextFactory(), application),
                    PeriodFormatter(application.resources), MonetaryAmountFormatter()
                )
                // One set of purchase operations feeds both the view model and the picker details
                // use case.
                val purchases = InAppPurchaseOperationsFactory(auth.suite.createPlugin(InAppPurchasePlugin.Factory()))
                val subscriptionsFactory = GetSubscriptionsDetailsUseCaseFactory(AppConfiguration())
                AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory>(
                    WinbackSubscriptionViewModel_AssistedFactory(
                        Provider { texts }, Provider { purchases }, Provider { ViewSizeProvider(application.resources) },
                        Provider { DropContentAccessUseCase(auth.suite.operations, authCheck, AuthSuiteErrorMapper()) },
                        Provider {
                            GetAuthPickerDetailsUseCase(
                                subscriptionsFactory, purchases, GetTopMvpdsDetailsUseCase(true, auth.suite.mvpdOperations, LogoSchema.COLOR)
                            )
                        },
                        Provider {
                            GetAccountTitleUseCase(
                                object : CurrentUserDetailsUseCase {
                                    // Any call fails the test with this message. In the signed-out
                                    // path the test expects no call at all.
                                    override fun execute() = throw AssertionError("no account is signed in")
                                },
                                GetContentAccessMethodWithTitleUseCaseImpl(authCheck)
                            )
                        },
                        Provider { GetAndRegisterNewPurchasesWithInfoUseCase(GetAndRegisterNewPurchasesUseCase(authCheck), subscriptionsFactory) },
                        Provider { AndroidUiComponentFactory() },
                        Provider { roadblockConfigValues },
                        Provider { WinbackSubscriptionViewModel.WinbackReporterFactory(pageViews) },
                        Provider { ConfirmDismissDialogDelegateFactory(texts) }
                    )
                )
            }
        )

    @Test
    fun anUnauthorizedSpecialOfferStartShowsTheWinbackOfferAndClosingItGoesOnToTheInitialNavigation() {
        application.injector = { if (it is AuthUiActivity) injectActivity(it) }
        // Expired, signed-out, unauthorized start with a special-offer deep link. Monthly plan at
        // 7.99 USD per month, with a 7-day introductory period.
        val offer = WinbackSubscriptionScreenData(
            authExpireState = AuthExpireState.EXPIRED,
            isLoggedInWithRalleriaAccount = false,
            isAuthorized = false,
            deeplinkData = DeeplinkData(Intent(Intent.ACTION_VIEW, Uri.parse("kids://specialoffer"))),
            neutronSubscriptionDetails = NeutronSubscriptionDetailsEntity(
                "monthly", "Monthly", "Every month", MonetaryAmount("USD", BigDecimal("7.99")),
                Period.ofMonths(1), null, null, TitleSource.STORE, null, null
            ),
            introductoryPeriod = Period.ofDays(7)
        )

        // The app's navigator, handed the offer by the start-up of a user without access.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As in the picker test, this only starts AuthUiActivity from the host, and the next line
        // builds it from the recorded intent.
        AuthUiNavigatorImpl(roadblockConfig, AndroidUiComponent.Factory.create(host), NavIdParamUpdaterImpl())
            .showWinbackSubscriptionScreen(offer)
        val activity = Robolectric.buildActivity(AuthUiActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Signed out, with the account flow off: skip is offered, sign-in and sign-out are not.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is WinbackSubscriptionFragment)
        // True only for VISIBLE. Both GONE and INVISIBLE count as hidden.
        val shown = { id: Int -> activity.findViewById<View>(id).visibility == View.VISIBLE }
        assertTrue(shown(R.id.skip))
        assertFalse(shown(R.id.signIn))
        assertFalse(shown(R.id.signOut))
        // The subtitle starts from the 7-day introductory period of the offer.
        assertTrue(activity.findViewById<TextView>(R.id.subtitle).text.startsWith("7 days of"))

        // Closing asks first; going on hands the unauthorized start back to the initial navigation.
        activity.findViewById<View>(R.id.close).performClick()
        // Runs the queued main-thread work so the confirmation dialog from the close click is
        // showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The hand-off to the initial navigation happens asynchronously, so the test waits for the
        // first recorded call.
        awaitUntil { initialNavigation.isNotEmpty() }
        // single fails if more than one call was recorded, and the cast fails if the info is not
        // NotAuthorized.
        val info = initialNavigation.single() as InitializationInfo.NotAuthorized
        assertEquals(AuthExpireState.EXPIRED, info.authExpireState)
        // The provider codes come from the server's list. The !! fails the test if the provider
        // result holds no success data.
        assertEquals(listOf("cable-co", "sat-tv"), info.authPickerDetailsResult.mvpdResult.successData!!.providers.map { it.code })

        // Its picker details go on in an intent to the roadblock: they must survive a parcel.
        val parcel = Parcel.obtain()
        // Write then read with the same parcel. setDataPosition(0) rewinds to the start, and
        // without it the read would begin after the written data.
        parcel.writeParcelable(info.authPickerDetailsResult, 0)
        parcel.setDataPosition(0)
        // assertEquals compares with equals, so the details must match in content after the round
        // trip, not be the same instance.
        assertEquals(info.authPickerDetailsResult, parcel.readParcelable(javaClass.classLoader))
    }
}
