/*
 * Shows the native grown-ups settings with every object the screen needs built by hand. The
 * application's injector hook hands SettingsGrownupsActivity to injectActivity, whose Android
 * injector then hands the fragment to injectFragment. Collaborators the screen is not expected to
 * reach are unused proxies, which answer only the calls listed for them and throw on any other, so
 * an unexpected call fails the test. The shared pieces (local auth server, repository, purchase
 * operations, Helpshift wrapper) are fields built once per test instance, and setUp must run
 * before start because the hook and the Helpshift install are what the activity meets on creation.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.helpshift.Core
import com.helpshift.support.Support
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.AuthOptions
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.domain.model.Mvpd
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.ui.LocalAuthServer
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.core.testRoadblockConfig
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftProviderModule
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftWrapper
import com.ralleria.android.neutron.helpshift.internal.usecase.GetSubscriberInfoUseCase
import com.ralleria.android.neutron.helpshift.internal.usecase.SubscriptionLengthCalculator
import com.ralleria.android.neutron.kids.library.internal.helpshift.NogginHelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.settings.LegalConfigImpl
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.ralleria.android.neutron.settings.grownups.R
import com.ralleria.android.neutron.settings.grownups.commons.integrationapi.SettingsGrownupsCommonsProviderModule
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.AppAuthDataHolder
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.GetAuthProviderUseCase
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactoryImpl
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter
import com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.legal.LegalItemsVisibilityConfigImpl
import com.ralleria.android.neutron.settings.grownups.internal.legal.PolicyTitlesViewModelImpl
import com.ralleria.android.neutron.settings.grownups.internal.provider.AccountDetailsFragmentNavigationController
import com.ralleria.android.neutron.settings.grownups.internal.support.CustomerSupportItemsVisibilityConfigImpl
import com.ralleria.android.neutron.settings.grownups.internal.support.HelpshiftNavigationController
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.TimeZone
import javax.inject.Provider

/** An interface whose members this screen's jobs don't reach: any call fails the test. */
private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
        when (method.name) {
            "toString" -> "unused ${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> false
            else -> answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
        }
    } as T

/**
 * The native grown-ups settings: SettingsGrownupsActivity with its fragment, their objects put
 * together by hand as the app's modules provide them (the app's Dagger component comes with part
 * kids). The auth server is local; no app store and no support service can be reached here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class SettingsGrownupsActivityTest {

    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    /**
     * A local auth server whose suite supplies the purchase plugin and the auth operations below;
     * tearDown shuts it down.
     */
    private val auth = LocalAuthServer(application)
    private val roadblockConfig = testRoadblockConfig()
    /**
     * Helpshift on, TV providers offered and only a terms URL set: these drive the support items,
     * the sign-in invitation and the single legal item that the test checks.
     */
    private val appConfiguration = AppConfiguration(
        isHelpshiftEnabled = true,
        authOptions = AuthOptions(mvpd = Mvpd(enabled = true)),
        policyInfo = PolicyInfo(termsOfServiceUrl = "http://127.0.0.1/terms")
    )
    /**
     * Only terms of use are switched on, matching the one URL above, so legal_item_0 is the only
     * legal item that appears.
     */
    private val legalConfig = LegalConfigImpl(termsOfUseEnabled = true)
    /**
     * The downloads section is on and the age gate off, so the screen opens straight to its
     * content; the caching policy takes whichever strategy is declared first.
     */
    private val settingsConfig = SettingsConfig(
        CachePolicyConfig(emptyList(), CachingPolicyStrategy.values().first()), legalConfig, ageGateEnabled = false, hasDownloadsSettingsSection = true, isRespectingOrientationConfig = false
    )
    /**
     * Created once and passed to both the subscriber info and the auth data holder, so both read
     * the same stored auth state.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(application)
    /**
     * One purchase operations object serves the subscriber info, the account and provider view
     * models, and the offline operations.
     */
    private val purchases = InAppPurchaseOperationsFactory(auth.suite.createPlugin(InAppPurchasePlugin.Factory()))
    /**
     * The same count feeds the downloads section through pavFiles and the support issue fields, so
     * both see two play-alongs.
     */
    private val downloadedPavs = 2
    /**
     * Answers the count with 2 and deleteAll with an already complete Completable. Answers are
     * matched by method name alone, so overloads would share one answer, and any other method
     * throws UnsupportedOperationException.
     */
    private val pavFiles = unused<PavFilesManager>(
        "getDownloadedPavsCount" to Single.just(downloadedPavs), "deleteAll" to Completable.complete()
    )
    /** No provider is signed in: the auth server has no content access for this device. */
    private val getAuthProvider = GetAuthProviderUseCase(unused("execute" to Maybe.empty<Any>()))
    /**
     * Built with the key, domain and app name that setUp installs; the domain is read back from
     * Core at the end of the test, and every device type maps to 0.
     */
    private val helpshift = HelpshiftWrapper(
        application,
        HelpshiftConfig("key", "support.kids.example", "app", false, DeviceType.values().associateWith { 0 }),
        SingletonDisposables(),
        object : DeviceTypeResolver { override val deviceType = DeviceType.values().first() }
    )

    @Before
    fun setUp() {
        // Support and Core keep their values across tests in the same process, so they are cleared
        // before Helpshift is installed again.
        Support.shownScreen = null
        Support.shownConfig = null
        Core.apiProvider = null
        // Installs Helpshift from the wrapper's config, which sets the domain the test checks at
        // its end.
        helpshift.initInApplicationOnCreate()
        // Only SettingsGrownupsActivity is injected; any other activity passes through the hook
        // untouched.
        application.injector = { if (it is SettingsGrownupsActivity) injectActivity(it) }
    }

    @After
    fun tearDown() = auth.shutdown()

    /**
     * Gives the activity its settings config and an Android injector that knows one fragment type;
     * a fragment of any other type finds no factory in the map.
     */
    private fun injectActivity(activity: SettingsGrownupsActivity) {
        activity.settingsConfig = settingsConfig
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                SettingsGrownupsFragment::class.java to Provider {
                    // Each injection request builds a new injector that calls injectFragment with
                    // this activity, so every fragment gets its own fresh objects.
                    AndroidInjector.Factory<SettingsGrownupsFragment> { fragment ->
                        AndroidInjector { injectFragment(fragment, activity) }
                    }
                }
            ),
            emptyMap()
        )
    }

    /**
     * Fills every field the fragment reads, each with a factory or object wired from the shared
     * fields; the view model factories build a new view model on each request.
     */
    private fun injectFragment(fragment: SettingsGrownupsFragment, activity: SettingsGrownupsActivity) {
        // Subscriber info comes from the stored auth state, the purchases and the subscription
        // details that appConfiguration allows.
        val subscriberInfo = GetSubscriberInfoUseCase(
            repository, SubscriptionLengthCalculator(), purchases, GetSubscriptionsDetailsUseCaseFactory(appConfiguration)
        )
        // Issue fields for Helpshift: country US, the subscriber info and the fixed downloads
        // count of 2.
        val issueFields = NogginHelpshiftIssueFieldsProvider(
            GeoCountryCode("US"), subscriberInfo,
            object : GetDownloadedPavsCountUseCase { override fun execute() = Single.just(downloadedPavs) }
        )
        // The navigator that opens Helpshift screens is built for this activity with US and UTC,
        // then handed to the Helpshift navigation controller below.
        val helpshiftNavigator = HelpshiftProviderModule().provideHelpshiftNavigatorFactory(
            issueFields, TestLocalConfig, GeoCountryCode("US"), TimeZone.getTimeZone("UTC")
        ).create(activity)
        // The main view model reads its version text from TestLocalConfig and its legal and
        // support visibility from the configs above.
        fragment.viewModelFactory = ViewModelFactory(Provider {
            SettingsGrownupsViewModel(
                TestLocalConfig,
                LegalItemsVisibilityConfigImpl(legalConfig, appConfiguration),
                CustomerSupportItemsVisibilityConfigImpl(appConfiguration)
            )
        })
        // The account flow override is off and the provider lookup is the empty one, so account
        // details see no signed-in provider.
        fragment.accountDetailsSectionViewModelFactory = ViewModelFactory(Provider {
            AccountDetailsSectionViewModel(
                purchases,
                AuthRoadblockConfigValueProvider(
                    object : AuthRoadblockOverrider { override var enableAuthRoadblockAccountFlow = false },
                    roadblockConfig, TestLocalConfig
                ),
                getAuthProvider
            )
        })
        // The assisted factory receives the delegate at creation time, and the provider view model
        // gets it alongside the shared provider lookup and purchases.
        fragment.providerSectionViewModelFactory = AssistedViewModelFactoryWrapper(object : ProviderSectionViewModel.Factory {
            override fun create(providerSectionViewModelDelegate: com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegate) =
                ProviderSectionViewModel(
                    getAuthProvider,
                    DropContentAccessUseCase(auth.suite.operations, unused(), AuthSuiteErrorMapper()),
                    unused(),
                    // no app store is installed here: none of its subscriptions can be managed
                    object : ManageSubscriptionAvailableUseCase {
                        // Returns a success holding NoSubscription, so the check completes
                        // normally with nothing to manage.
                        override fun execute(inAppPurchaseOperations: com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations) =
                            Single.just<OperationResult<ManageSubscriptionState, InAppPurchaseErrorModel>>(
                                OperationResult.Success(ManageSubscriptionState.NoSubscription)
                            )
                    },
                    object : com.quadafen.playplex.reporting.ReportValueTrackingManager<EntryLocation> {
                        // Report values are dropped, and none is ever returned.
                        override fun setLastReportValue(valueProvider: EntryLocation) = Unit
                        override fun getLastReportValue(): String? = null
                    },
                    providerSectionViewModelDelegate,
                    purchases
                )
        })
        // The delegate factory reports account actions nowhere and page events through a fresh
        // Tracker; its auth data pairs the kids client ids with roadblockConfig and the stored
        // state in repository.
        fragment.providerSectionViewModelDelegateFactory = ProviderSectionViewModelDelegateFactoryImpl(
            roadblockConfig,
            AccountActionCallsReporter.EMPTY,
            SettingsScreenReporter(Tracker(), NavIdParamUpdaterImpl()),
            AppAuthDataHolder(appConfiguration, AuthConfig(AuthSuiteClientId.PlatformDependentClientId("kids-google", "kids-amazon"), "kids", roadblockConfig, LogoSchema.COLOR, LogoSchema.COLOR), repository),
            SettingsGrownupsCommonsProviderModule().provideErrorViewModelDelegate()
        )
        // The downloads section reads the count and deletes only through pavFiles.
        fragment.downloadsSectionViewModelFactory = ViewModelFactory(Provider { DownloadsSectionViewModel(pavFiles) })
        // Inflating the cast mini controller does nothing.
        fragment.neutronCastMiniCastControllerInflater = unused<NeutronCastMiniControllerInflator>("inflate" to Unit)
        // The parent gate is disabled and the other collaborators are unused proxies, so any
        // account navigation would throw.
        fragment.accountDetailsFragmentNavigationController = AccountDetailsFragmentNavigationController(
            fragment, unused(), unused(), ParentGateConfig.disabled, unused()
        )
        // Only the Helpshift path is wired to real objects; the other navigation collaborators are
        // unused proxies.
        fragment.settingsGrownupsNavigationController = SettingsGrownupsNavigationController(
            fragment, unused(), AndroidUiComponent.Factory.create(fragment), unused(), unused(),
            HelpshiftNavigationController(unused(), helpshiftNavigator, settingsConfig), unused(), activity
        )
        // The policy use case returns a Policy titled Terms of use, which is the title the legal
        // item then shows.
        fragment.policyTitlesViewModelFactory = ViewModelFactory(Provider {
            PolicyTitlesViewModelImpl(unused("execute" to Single.just(Policy(content = "", title = "Terms of use"))))
        })
        // The offline operations come from the same purchases object.
        fragment.inAppPurchaseOfflineOperations = purchases.createOfflineOperations()
        // The badge view model watches the wrapper that setUp installed.
        fragment.badgeViewModelFactory = ViewModelFactory(Provider { HelpshiftProviderModule().provideHelpshiftBadgeViewModel(helpshift) })
        // Page views go to a reporter that drops them.
        fragment.pageViewViewModelFactory = ViewModelFactory(Provider {
            SettingsGrownupsPageViewViewModel(application, OnStartStopDestroyLifecycleDetector(application), object : PageViewReporter {
                override fun firePageView(pageViewReport: com.ralleria.android.neutron.modulesapi.bento.PageViewReport) = Unit
            })
        })
    }

    /**
     * setup takes the activity through create, start and resume; idling the main looper then runs
     * the work those steps posted, so the views are final when the test reads them.
     */
    private fun start(): SettingsGrownupsActivity {
        val activity = Robolectric.buildActivity(SettingsGrownupsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Checks only the view's own visibility, unlike isShown, which also needs every parent to be
     * visible and the view to be attached.
     */
    private fun SettingsGrownupsActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads the view's text as a plain String for comparison.
     */
    private fun SettingsGrownupsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theScreenShowsTheProviderDownloadsSupportAndLegalSections() {
        val activity = start()

        // no one is signed in, and the app offers TV providers: the sign-in invitation shows
        assertTrue(activity.shown(R.id.signInSection))
        // With no provider signed in and TV providers enabled, the sign-in text is the fixed
        // invitation.
        assertEquals("Unlock all of the app", activity.text(R.id.signInText))
        // two play-alongs are downloaded
        assertTrue(activity.shown(R.id.downloadSettingsItem))
        // with Helpshift, the questions and the messages replace contact us
        assertTrue(activity.shown(R.id.support_faq) && activity.shown(R.id.support_messaging_center))
        assertTrue(!activity.shown(R.id.support_contact_us))
        // The version line comes from TestLocalConfig through the view model, with Version put in
        // front.
        assertEquals("Version 2.3.0 b230", activity.text(R.id.appVersion))
        // the terms of use are the one legal document the app has, under the title it was given
        assertTrue(activity.shown(R.id.legal_item_0) && !activity.shown(R.id.legal_item_1))
        // The title is read from inside the legal item's own row, so it is the one the policy use
        // case supplied.
        assertEquals("Terms of use", activity.findViewById<View>(R.id.legal_item_0).findViewById<TextView>(R.id.settings_button_title).text.toString())
        // Helpshift was installed with the app's keys
        assertEquals("support.kids.example", Core.domainName)
    }
}
