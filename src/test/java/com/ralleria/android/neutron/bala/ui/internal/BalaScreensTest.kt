/*
 * Builds BalaActivity with Robolectric and wires its dependencies by hand. The test sets
 * AuthUiTestApplication.injector so that a BalaActivity gets injectFullScreen, which fills the
 * activity's fields and installs a DispatchingAndroidInjector for the main and legal fragments.
 * The shared repositories start with a stored 1000 against an announced 2000, so acceptance is
 * due. One acceptFactory backs the activity and both fragments, so an accept made from any of them
 * writes to the same preferences. The test goes from the main screen to the legal list and back,
 * accepts, and reads the status through the use case the app uses.
 */
package com.ralleria.android.neutron.bala.ui.internal

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.bala.internal.BuildTypeDependenciesModule
import com.ralleria.android.neutron.bala.internal.domain.AcceptBalaUseCaseImpl
import com.ralleria.android.neutron.bala.internal.domain.GetBalaStatusUseCase
import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository
import com.ralleria.android.neutron.bala.ui.R
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivityArgument
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaNavigationController
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenControllerFactory
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalNavigationController
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainNavigationController
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bala.ScreenStatus
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel
import com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel
import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler
import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ConnectException
import javax.inject.Provider

/**
 * The legal agreement (Bala) on its full screen: it asks for acceptance while the configuration
 * announces documents newer than the accepted ones (the home screen's panel: BalaHomeScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class BalaScreensTest {

    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    private val local = BalaLocalRepository(application.getSharedPreferences("bala-ui-test", Context.MODE_PRIVATE))
    private val remote = BalaRemoteRepository(AppConfiguration(policyInfo = PolicyInfo(balaLatestUpdatedTimeStamp = 2_000)))
    /**
     * Each ViewModel this factory makes gets its own AcceptBalaUseCaseImpl, but all of them write
     * to the one local repository.
     */
    private val acceptFactory = ViewModelFactory(Provider { BalaAcceptViewModel(AcceptBalaUseCaseImpl(local, remote)) })

    @Before
    fun setUp() {
        // IO work then runs on the calling thread, so loads and the accept finish without waiting
        // on another thread. tearDown resets the hooks so other tests get the normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The stored 1000 against the announced 2000 makes acceptance due at the start of the
        // test.
        local.setBalaLastUpdateTimeInSeconds(1_000)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Runs the tasks pending on the main looper, such as fragment transactions and posted view
     * updates, after each launch or click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the status the way the app does, over the same repositories the screens write to.
     */
    private fun screenStatus() = BuildTypeDependenciesModule()
        .provideScreenStatusUseCase(GetBalaStatusUseCase(local, remote), local, BalaConfig(showBalaOnFirstLaunch = true))
        .execute().blockingGet().successData

    private fun injectFullScreen(activity: BalaActivity) {
        // One navigator serves both the screen controller and the main fragment, so both act on
        // the activity's own fragment manager.
        val navigator = BalaFragmentNavigator(activity.supportFragmentManager)
        // popBackStack only enqueues the pop, which is why the test idles the looper after a back
        // click.
        val back = object : UiBackNavigator {
            override fun navigateBack() = activity.supportFragmentManager.popBackStack()
        }
        // This same controller is passed to the legal fragment's navigation controller below, so
        // both screens share it.
        val screenController = ScreenControllerFactory(navigator, back).create(activity, activity.legalScreenMode)
        activity.balaConfig = BalaConfig(showBalaOnFirstLaunch = true)
        activity.balaAcceptViewModelFactory = acceptFactory
        activity.balaNavigationController = BalaNavigationController(activity, activity)
        activity.screenController = screenController
        // Fragments look up their injector in this map by class. Only the main and legal fragments
        // have an entry.
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                BalaMainFragment::class.java to Provider {
                    AndroidInjector.Factory<BalaMainFragment> { fragment ->
                        AndroidInjector {
                            fragment.balaAcceptViewModelFactory = acceptFactory
                            fragment.balaReviewUpdatesViewModelFactory = ViewModelFactory(Provider { BalaReviewUpdatesViewModel() })
                            fragment.mainNavigationController = BalaMainNavigationController(fragment, navigator)
                        }
                    }
                },
                BalaLegalFragment::class.java to Provider {
                    AndroidInjector.Factory<BalaLegalFragment> { fragment ->
                        AndroidInjector { injectLegal(fragment, screenController) }
                    }
                }
            ),
            emptyMap()
        )
    }

    private fun injectLegal(fragment: BalaLegalFragment, screenController: com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController) {
        // Returns the policies at once in a fixed order, privacy first, which is the order the
        // test later reads back from the list.
        val policies = object : GetAvailablePoliciesUseCase {
            override fun execute(policyTypes: List<PolicyType>) = Single.just(
                listOf(PolicyType.PRIVACY_POLICY to Policy(title = "Privacy policy"), PolicyType.TERMS_CONDITIONS to Policy(title = "Terms of use"))
            )
        }
        // Every handler rethrows, so a failure inside the legal view model surfaces as a test
        // error.
        val errors = object : BaseExceptionHandler {
            override fun handleException(e: ConnectException) = throw e
            override fun handleException(e: Throwable) = throw e
            override fun handleException(extraMessage: String, e: Throwable) = throw e
        }
        // Both calls do nothing, since no path in this test leads out to settings.
        val settings = object : SettingsNavigator {
            override fun navigateUp() = Unit
            override fun showLegalContent(policyType: PolicyType, policy: Policy?) = Unit
        }
        fragment.balaAcceptViewModelFactory = acceptFactory
        fragment.balaLegalDocumentsModelFactory = AssistedViewModelFactoryWrapper(object : BalaLegalDocumentsViewModel.Factory {
            // The legalScreenMode the fragment asks with is passed on, together with the stub
            // policies and handlers.
            override fun create(legalScreenMode: Boolean) = BalaLegalDocumentsViewModel(policies, errors, legalScreenMode)
        })
        fragment.legalNavigationController = BalaLegalNavigationController(fragment, settings, screenController)
        fragment.versionViewModelFactory = ViewModelFactory(Provider { VersionViewModel(TestLocalConfig) })
    }

    @Test
    fun `the full-screen agreement lists the updated documents on review and closes once accepted`() {
        // Set before buildActivity, so the hook is in place by the time the activity asks for
        // injection.
        application.injector = { if (it is BalaActivity) injectFullScreen(it) }
        // With legalScreenMode false the activity opens on the main screen, whose review button is
        // clicked next.
        val intent = BalaActivity.createIntent(application, BalaActivityArgument(legalScreenMode = false))
        val activity = Robolectric.buildActivity(BalaActivity::class.java, intent).setup().get()
        idle()

        activity.findViewById<View>(R.id.bala_main_review_button).performClick()
        idle()
        // single() fails if the main fragment is still added alongside the legal list.
        val legal = activity.supportFragmentManager.fragments.single() as BalaLegalFragment
        val items = legal.requireView().findViewById<android.view.ViewGroup>(R.id.bala_legal_section)
        // Expects exactly one TextView per policy, in the order the stub use case returned them.
        assertEquals(listOf("Privacy policy", "Terms of use"), (0 until items.childCount).map { (items.getChildAt(it) as TextView).text.toString() })
        assertTrue(items.getChildAt(0).isSelected)
        // Accepting is asked for on the first screen, not in the list.
        assertEquals(View.GONE, legal.requireView().findViewById<View>(R.id.bala_legal_accept_button).visibility)

        // Back from the list pops the entry and returns to the main fragment, without finishing
        // the activity.
        legal.requireView().findViewById<View>(R.id.bala_legal_back_button).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is BalaMainFragment)
        assertFalse(activity.isFinishing)

        // Accepting on the main screen finishes the activity and stores the acceptance, so the
        // status check afterwards reads BalaNotRequired.
        activity.findViewById<View>(R.id.bala_main_accept_button).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(ScreenStatus.BalaNotRequired, screenStatus())
    }
}
