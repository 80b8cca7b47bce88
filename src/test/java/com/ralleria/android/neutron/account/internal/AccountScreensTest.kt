/*
 * Builds the account screens by hand: real view models and use cases over a LocalAuthServer,
 * without the app's Dagger graph. A plain AppCompatActivity hosts the details layout and the
 * password fragment. The sign-in flow is started from that host as the app starts it, and the
 * AccountActivity it opens is injected through the test application's injector hook. The in-app
 * purchase plugin delegates to the real one and overrides only the store's manageable product ids,
 * which come from storeProductIds at call time. Work that finishes later is waited for with
 * awaitMain conditions rather than fixed sleeps.
 */
package com.ralleria.android.neutron.account.internal

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.ManageableSubscriptionsInfo
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsBinding
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragment
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragmentNavigationController
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordViewModel
import com.ralleria.android.neutron.account.internal.changepassword.usecase.ValidationChangePasswordUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.entity.EqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.PasswordFormatValidatorImpl
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordMatchesConfirmationUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordsFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel
import com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.account.internal.signin.SignInFragment
import com.ralleria.android.neutron.account.internal.signin.SignInNavigationController
import com.ralleria.android.neutron.account.internal.signin.SignInPageViewViewModel
import com.ralleria.android.neutron.account.internal.signin.SignInViewModel
import com.ralleria.android.neutron.account.internal.signin.usecase.ValidateSignInFieldsUseCase
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer
import com.ralleria.android.neutron.account.internal.testing.LocalAuthServer.Companion.awaitMain
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.email.error.ResendEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInErrorMapper
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.signup.error.ChangePasswordErrorMapper
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCaseImpl
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyInitiatedScreen
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceListFragmentFactory
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import com.quadafen.util.OperationResult
import com.sybenia.shared.android.util.intent.IntentFactory
import com.sybenia.shared.datetime.CurrentTimeProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Observable
import io.reactivex.Single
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

/**
 * The account screens as their layouts show them, over the auth server on 127.0.0.1: sign in, the
 * account details with e-mail and subscription, and the password change with its success message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class AccountScreensTest {

    /**
     * Each test instance gets its own server with its own accounts and recorded requests; tearDown
     * shuts it down.
     */
    private val auth = LocalAuthServer()
    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    /**
     * The same repository goes to the auth check and to ManageSubscriptionAvailableUseCaseImpl, so
     * both work on one store of auth check information.
     */
    private val repository = AuthCheckInfoRepositoryImpl.create(application)
    /**
     * The access authorization check and the content access check both ask the server about GROUP,
     * the group the tests authorize.
     */
    private val authCheck = AuthCheckUseCaseImpl(
        AccessAuthorizationStatusUseCaseImpl(auth.suite.operations, GROUP),
        ContentAccessStatusUseCaseImpl(
            auth.suite.operations, auth.suite.sdkIntegration, GROUP, repository, CurrentTimeProvider(),
            object : CountryModifiedEventRouter {
                override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
                override fun send(countryModifiedEvent: CountryModifiedEvent) = Unit
            },
            LogoSchema.COLOR
        ),
        repository
    )
    /**
     * Page views are dropped; no test inspects them.
     */
    private val pageViews = object : PageViewReporter {
        override fun firePageView(pageViewReport: PageViewReport) = Unit
    }
    /**
     * The theme is set before setup() runs onCreate, because AppCompat layouts need an AppCompat
     * theme. setup() leaves the host resumed.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()

    /** The store's own answer for the purchases it manages; the test sets it, the store stays unpaid otherwise. */
    private var storeProductIds = emptyList<String>()
    private val realPlugin = auth.suite.createPlugin(InAppPurchasePlugin.Factory())
    /**
     * Everything except createInAppPurchaseOperations goes to the real plugin by Kotlin
     * delegation.
     */
    private val plugin = object : InAppPurchasePlugin by realPlugin {
        override fun createInAppPurchaseOperations(): InAppPurchaseOperations =
            object : InAppPurchaseOperations by realPlugin.createInAppPurchaseOperations() {
                // storeProductIds is read each time this method is called, not when the plugin is
                // built, so a test can set it before showDetails. With the default empty list, the
                // store reports nothing to manage.
                override fun getManageableProductsIds() =
                    Single.just<OperationResult<ManageableSubscriptionsInfo, InAppPurchaseErrorModel>>(
                        OperationResult.Success(ManageableSubscriptionsInfo(StoreType.GOOGLE_PLAY, storeProductIds))
                    )
            }
    }

    @After
    fun tearDown() = auth.shutdown()

    /**
     * Builds a fresh sign-in view model for each factory call, with the shared authCheck and
     * device concurrency reported off.
     */
    private fun signInViewModel() = SignInViewModel(
        ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
        ValidateSignInFieldsUseCase(ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator())),
        UserSignInUseCaseImpl(auth.socialOperations, UserSignInErrorMapper()),
        authCheck,
        ResendEmailUseCaseImpl(auth.socialOperations, ResendEmailErrorMapper()),
        pageViews,
        object : DeviceConcurrencyConfigProvider {
            override val deviceConcurrencyEnabled = false
        }
    )

    /** What the account activity's Dagger graph gives it and its sign-in screen, put together by hand. */
    private fun inject(activity: AccountActivity) {
        // The device-list factory returns an empty Fragment.
        val fragmentNavigator = AccountFragmentNavigator(activity.supportFragmentManager, object : DeviceListFragmentFactory {
            override fun create(initiatedScreen: DeviceConcurrencyInitiatedScreen) = Fragment()
        })
        // The navigator is assigned here because no Dagger graph sets the activity's fields.
        activity.navigator = fragmentNavigator
        // Only SignInFragment is mapped to an injector, and the second, string-keyed map is empty.
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                SignInFragment::class.java to Provider {
                    AndroidInjector.Factory<SignInFragment> { fragment ->
                        AndroidInjector {
                            // The controller gets the SIGN_IN entry, a navigator over this
                            // activity, and a deliverer that reports the result through the
                            // activity.
                            fragment.navigationController = SignInNavigationController(
                                fragment, EntryAccountFragment.SIGN_IN, AccountNavigatorImpl(AndroidUiComponent.Factory.create(activity)),
                                fragmentNavigator, SignInResultDelivererImpl(activity, IntentFactory())
                            )
                            // Each view model factory builds its view model only when the fragment
                            // first asks for it.
                            fragment.signInPageViewViewModelFactory = ViewModelFactory(Provider {
                                SignInPageViewViewModel(application, OnStartStopDestroyLifecycleDetector(application), pageViews)
                            })
                            fragment.signInViewModelFactory = ViewModelFactory(Provider { signInViewModel() })
                        }
                    }
                }
            ),
            emptyMap()
        )
    }

    /** Opens the sign-in screen as the app does and signs in there; the screen closes with the result. */
    private fun signIn(email: String, password: String) {
        // Only an AccountActivity passed to the hook gets injected.
        application.injector = { if (it is AccountActivity) inject(it) }
        // Starts the flow from the host the way the app does. Robolectric records the started
        // intent instead of launching anything.
        AccountNavigatorImpl(AndroidUiComponent.Factory.create(host)).showSignInFlow()
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        // The recorded intent is replayed into a real AccountActivity, so its extras decide which
        // screen opens.
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        // The fragment transaction and view creation may come after setup, so the test waits for
        // the sign-in view to exist.
        awaitMain { account.supportFragmentManager.fragments.any { it is SignInFragment && it.view != null } }
        // single fails the test if the activity holds more than one sign-in fragment.
        val screen = account.supportFragmentManager.fragments.single { it is SignInFragment }.requireView()
        screen.findViewById<TextView>(R.id.emailInput).text = email
        screen.findViewById<TextView>(R.id.passwordInput).text = password
        // Submitting runs field validation, then the sign-in call and the access check against the
        // local server.
        screen.findViewById<View>(R.id.submit).performClick()
        // The activity closes itself after a successful sign-in. RESULT_OK then tells success
        // apart from a cancelled flow.
        awaitMain { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
    }

    /** The account details screen, its view models made as the fragment makes them. */
    private fun showDetails(): AccountFragmentDetailsBinding {
        val detailsViewModel = AccountDetailsViewModel(
            ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
            SettingsScreenReporter(Tracker(), NavIdParamUpdaterImpl()),
            DropContentAccessUseCase(auth.suite.operations, authCheck, AuthSuiteErrorMapper()),
            CurrentUserDetailsUseCaseImpl(auth.socialOperations),
            ResendEmailUseCaseImpl(auth.socialOperations, ResendEmailErrorMapper()),
            AccountActionCallsReporter.EMPTY,
            object : DeviceConcurrencyConfigProvider {
                override val deviceConcurrencyEnabled = false
            }
        )
        // The roadblock account flow is switched on both in the overrider and in the config.
        val subscriptionViewModel = SubscriptionViewModel(
            AuthRoadblockConfigValueProvider(
                object : AuthRoadblockOverrider { override var enableAuthRoadblockAccountFlow = true },
                AuthRoadblockConfig(
                    RoadblockVisibilityPolicy.values().first(), RoadblockType.NATIVE, accountFlowEnabled = true,
                    brandLogoVisible = true, isRespectingOrientationConfig = false, singleLineTitle = false, ageGateEnabled = false
                ),
                TestLocalConfig
            ),
            AndroidUiComponentFactory(),
            ManageSubscriptionAvailableUseCaseImpl(repository),
            InAppPurchaseOperationsFactory(plugin)
        )
        val binding = AccountFragmentDetailsBinding.inflate(host.layoutInflater)
        host.setContentView(binding.root)
        // With a lifecycle owner set, the binding follows the view models' LiveData and updates
        // the views.
        binding.lifecycleOwner = host
        binding.accountDetailsViewModel = detailsViewModel
        binding.subscriptionViewModel = subscriptionViewModel
        // The error view model bound here is the details view model's own, which is where a failed
        // load shows up.
        binding.errorViewModel = detailsViewModel.errorViewModel
        binding.successViewModel = successes
        host.lifecycle.addObserver(detailsViewModel)
        host.lifecycle.addObserver(subscriptionViewModel)
        return binding
    }

    /**
     * Set when the test instance is built, before any test runs. The same instance is bound into
     * the details layout and handed to ChangePasswordFragment's factory, so a success the fragment
     * reports shows in that layout.
     */
    private val successes = AccountDetailsSuccessesViewModel()

    @Test
    fun signedInSubscriberSeesTheAccountEmailAndTheSubscription() {
        // The account and the group's authorization exist on the server before sign-in, so the
        // access check after sign-in succeeds.
        auth.server.addAccount("parent@mail.example", "Secret1")
        auth.server.authorize(GROUP)
        signIn("parent@mail.example", "Secret1")

        // Set before showDetails, so the subscription view model finds one manageable store
        // product.
        storeProductIds = listOf("monthly")
        val details = showDetails()
        val email = details.root.findViewById<TextView>(R.id.accountDetailsEmail)
        // The e-mail is loaded from the server, so the test waits for the text to arrive.
        awaitMain { email.text.toString() == "parent@mail.example" }

        val subscription = details.accountDetailsSubscription.root
        // With one store product, the manage link shows and the cannot-manage text stays hidden.
        awaitMain { subscription.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, subscription.findViewById<View>(R.id.accountDetailsManageSubscription).visibility)
        assertEquals(View.GONE, subscription.findViewById<View>(R.id.accountDetailsCannotManageSubscription).visibility)
        // The account details request is the last one the server received.
        assertEquals("account", auth.server.received.last().path)
    }

    @Test
    fun accountDetailsThatCannotBeLoadedShowTheError() {
        auth.server.addAccount("parent@mail.example", "Secret1")
        auth.server.authorize(GROUP)
        signIn("parent@mail.example", "Secret1")

        // The server is set down only after sign-in, so just the details loading fails.
        auth.server.down = true
        val details = showDetails()
        // The test passes once the error dialog flag turns true; the wait itself is the assertion.
        awaitMain { details.errorViewModel!!.showErrorDialog.value == true }
    }

    @Test
    fun passwordChangeRefusesAWrongRepeatThenShowsTheSuccessMessage() {
        auth.server.addAccount("parent@mail.example", "Old1pass")
        // The test signs in directly through the operations, not the screen. The request count
        // taken afterwards is the baseline showing that a refused form sends nothing.
        auth.socialOperations.signIn("parent@mail.example", "Old1pass").blockingGet()
        val signedIn = auth.server.received.size
        // The details layout is inflated here only to show the success message that the fragment
        // reports.
        val details = AccountFragmentDetailsBinding.inflate(host.layoutInflater)
        host.setContentView(details.root)
        details.lifecycleOwner = host
        details.successViewModel = successes
        val fragment = ChangePasswordFragment.newInstance().apply {
            accountDetailsSuccessesViewModelFactory = ViewModelFactory(Provider { successes })
            changePasswordViewModelFactory = ViewModelFactory(Provider {
                ChangePasswordViewModel(
                    ErrorViewModelDelegate(AuthSuiteErrorStyleFactory()),
                    ValidationChangePasswordUseCaseImpl(
                        ValidateFieldsPresenceUseCaseImpl(RequiredFieldValidator()),
                        ValidatePasswordsFieldsFormatUseCaseImpl(),
                        PasswordFormatValidatorImpl(),
                        ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl(NotEqualFieldsValidator()),
                        ValidatePasswordMatchesConfirmationUseCaseImpl(EqualFieldsValidator())
                    ),
                    ChangePasswordUseCaseImpl(auth.socialOperations, ChangePasswordErrorMapper())
                )
            })
            controller = ChangePasswordFragmentNavigationController(this, AccountNavigatorImpl(AndroidUiComponent.Factory.create(this@AccountScreensTest.host)))
        }
        // The fragment is added over android.R.id.content with a back stack entry; after success
        // the test waits for it to be gone.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        awaitMain { fragment.view != null }
        val view = fragment.requireView()
        // Fills all three fields and submits; each call overwrites the earlier text.
        fun type(current: String, new: String, repeat: String) {
            view.findViewById<TextView>(R.id.currentPasswordInput).text = current
            view.findViewById<TextView>(R.id.newPasswordInput).text = new
            view.findViewById<TextView>(R.id.confirmPasswordInput).text = repeat
            view.findViewById<View>(R.id.changePasswordSubmit).performClick()
        }

        // The repeat differs from the new password by one letter, so the confirmation check fails
        // before any request.
        type("Old1pass", "New2pass", "New2past")
        val repeat = view.findViewById<AccountTextInputLayout>(R.id.confirmPasswordLayout)
        awaitMain { !repeat.error.isNullOrEmpty() }
        // The error text shown is the app's own string for a confirmation that does not match the
        // new password.
        assertEquals(application.getString(R.string.account_error_password_validation_confirm_does_not_match_new), repeat.error.toString())
        // The count is unchanged since sign-in, so the refused form sent nothing.
        assertEquals(signedIn, auth.server.received.size)

        type("Old1pass", "New2pass", "New2pass")
        // The message is found by the data-binding tag of its included layout. Its grandparent is
        // the view whose visibility changes.
        val toast = details.root.findViewWithTag<View>("layout/account_successful_change_password_message_0").parent.parent as View
        awaitMain { toast.visibility == View.VISIBLE }
        // After success the fragment removes itself from the host.
        awaitMain { host.supportFragmentManager.fragments.none { it is ChangePasswordFragment } }
        // The password change request is the last one the server received.
        val change = auth.server.received.last()
        assertEquals("account/password", change.path)
        assertTrue(change.body.contains("New2pass"))
    }

    companion object {
        /**
         * This is the group that the auth check asks about and that the server authorizes.
         */
        const val GROUP = "kids"
    }
}
