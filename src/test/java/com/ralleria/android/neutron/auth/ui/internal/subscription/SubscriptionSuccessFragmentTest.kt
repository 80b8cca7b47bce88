/*
 * Opens the success fragment from its factory over a plain content fragment in a Robolectric
 * activity, with an injector that handles the two fragment types involved.
 * SubscriptionSuccessFragment gets its view model factory, navigation controller and success view
 * from the module's providers. The dialog it shows gets its own page view model factory. The test
 * reads the dialog's title, clicks its positive button, then expects the content fragment back in
 * the container.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.auth.ui.internal.SubscriptionSuccessFragmentFactoryImpl
import com.ralleria.android.neutron.auth.ui.internal.dagger.SubscriptionSuccessFragmentModule
import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactoryImpl
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.dialog.integrationapi.DialogModule
import com.ralleria.android.neutron.dialog.internal.DialogNavigatorFactoryImpl
import com.ralleria.android.neutron.dialog.internal.NeutronDialogFragment
import com.ralleria.android.neutron.dialog.internal.NeutronDialogPageViewModel_AssistedFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * The subscription-success screen, made by the app's factory over the content it was opened from:
 * its notification says the purchase went through, and its button goes back to that content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class SubscriptionSuccessFragmentTest {

    /**
     * The cast holds only under the Config application above.
     */
    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    /**
     * Page views are reported nowhere.
     */
    private val pageViews = object : PageViewReporter {
        override fun firePageView(pageViewReport: PageViewReport) = Unit
    }

    /** The screen's graph as its fragment module joins it. */
    private fun inject(fragment: SubscriptionSuccessFragment) {
        val module = SubscriptionSuccessFragmentModule()
        val owner = module.provideLifecycleOwner(fragment)
        // The dialog navigator works on the fragment manager the module provides for this
        // fragment.
        val dialogs = module.provideDialogNavigator(DialogNavigatorFactoryImpl(), module.provideFragmentManager(fragment))
        val back = module.provideBackNavigator(UiBackNavigatorFactoryImpl(ParentIntentNavigationController()), fragment)
        fragment.subscribeSuccessViewModelFactory = ViewModelFactory(SubscriptionSuccessViewModel_Factory.create())
        fragment.navigationController = module.provideNavigationController(owner, back)
        fragment.subscriptionSuccessView = module.provideSubscriptionSuccessView(owner, dialogs, DialogModule().provideDialogEventBus())
    }

    @Test
    fun theSuccessScreenSaysTheSubscriptionIsActiveAndItsButtonGoesOnToContent() {
        // Fragments of any other type are left alone.
        application.injector = {
            when (it) {
                is SubscriptionSuccessFragment -> inject(it)
                is NeutronDialogFragment -> it.neutronDialogPageViewModelFactory = AssistedViewModelFactoryWrapper(
                    NeutronDialogPageViewModel_AssistedFactory(
                        Provider { application }, Provider { OnStartStopDestroyLifecycleDetector(application) }, Provider { pageViews }
                    )
                )
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = Fragment()
        // commitNow puts the content in the container at once, before the success screen replaces
        // it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, content).commitNow()

        val success = SubscriptionSuccessFragmentFactoryImpl().create()
        // addToBackStack lets a pop restore the content. commit is asynchronous, so the looper is
        // idled to run it and show the dialog.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, success).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // The success screen shows its notification as its single child dialog fragment.
        val dialog = success.childFragmentManager.fragments.single() as DialogFragment
        // The dialog draws in its own window, so its views are found from that window's decor
        // view.
        val view = dialog.requireDialog().window!!.decorView
        assertEquals(
            application.getString(R.string.successful_subscription_title),
            view.findViewById<TextView>(R.id.dialog_title).text.toString()
        )
        view.findViewById<View>(R.id.dialog_positive_button).performClick()
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame checks that the very same content fragment is back in the container, so the
        // back stack was popped.
        assertSame(content, activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
