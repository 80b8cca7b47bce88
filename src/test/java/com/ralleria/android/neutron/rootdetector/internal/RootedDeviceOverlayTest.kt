/*
 * Builds the presenter from RootedDeviceOverlayPresenterProvider with a counting root checker and
 * a dialog navigator that records every DialogConfig. A Robolectric FragmentActivity's lifecycle
 * then drives it. initInApplicationOnCreate runs before any activity is built, so the presenter
 * observes its resumes. The Rx io and main schedulers are set to trampoline, so the check and the
 * dialog happen synchronously inside each lifecycle call.
 */
package com.ralleria.android.neutron.rootdetector.internal

import android.app.Application
import android.content.ComponentCallbacks2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig
import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig
import com.ralleria.android.neutron.rootdetector.R
import com.ralleria.android.neutron.rootdetector.internal.dialog.RootedDeviceDialogConfigFactory
import com.ralleria.android.neutron.rootdetector.internal.dialog.RootedDeviceDialogNavigator
import com.ralleria.android.neutron.commons.utils.Text
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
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

/**
 * The rooted-device block: on each resume of a screen the presenter asks the root checker and,
 * for a rooted device, shows the non-cancellable error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RootedDeviceOverlayTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every config passed to showDialog, in order.
     */
    private val shown = mutableListOf<DialogConfig>()
    /**
     * Counts subscriptions to a checker's Single, that is, root checks actually run.
     */
    private var checks = 0

    /**
     * Every fragment manager gets a navigator that only records; dismissDialog does nothing, so
     * shown keeps every dialog requested.
     */
    private val dialogs = object : DialogNavigatorFactory {
        override fun create(fragmentManager: FragmentManager) = object : DialogNavigator {
            override fun showDialog(config: DialogConfig) {
                shown += config
            }

            override fun dismissDialog(tag: String) = Unit
        }
    }

    private fun checker(rooted: Boolean) = object : RootChecker {
        // fromCallable defers the body to subscription, so checks counts runs rather than
        // creations.
        override fun isDeviceRooted(): Single<Boolean> = Single.fromCallable { checks++; rooted }
    }

    /**
     * Empty SafetyNet config, with enabled deciding whether any check runs; the provider's
     * presenter is initialized straight away.
     */
    private fun presenter(rooted: Boolean, enabled: Boolean = true) = RootedDeviceOverlayPresenterProvider(
        RootDetectorConfig(rootCheckEnabled = enabled, safetyNetConfig = SafetyNetConfig("")),
        checker(rooted),
        RootedDeviceDialogNavigator(dialogs, RootedDeviceDialogConfigFactory()),
        SingletonApplicationCallbacks(app)
    ).get().also { it.initInApplicationOnCreate() }

    @Before
    fun trampolineSchedulers() {
        // Trampoline runs work on the calling thread at once, so assertions after a lifecycle call
        // see its result.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Resets the overrides so the trampoline schedulers do not leak into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun rootedDeviceGetsTheNonCancellableDialogOnEveryResume() {
        presenter(rooted = true)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // setup already resumed once, and pause then resume gives a second resume.
        screen.pause().resume()

        // Two resumes give two dialogs but only one check, so the rooted result is kept and
        // reused.
        assertEquals(2, shown.size)
        assertEquals(1, checks)
        // Both dialogs come from the same factory, so checking the first covers its
        // non-cancellable UI and title resource.
        val ui = shown.first().uiConfig
        assertFalse(ui.cancelable)
        assertEquals(Text.of(R.string.rootdetector_error_dialog_title), ui.title)
    }

    @Test
    fun cleanDeviceIsCheckedOnceUntilTheAppGoesToTheBackground() {
        presenter(rooted = false)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.pause().resume()
        // A clean result is also reused across resumes.
        assertEquals(1, checks)

        // TRIM_MEMORY_UI_HIDDEN signals that the app's UI went to the background, and the next
        // resume is expected to check again.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        screen.pause().resume()

        assertEquals(2, checks)
        // A clean device never gets a dialog.
        assertTrue(shown.isEmpty())
    }

    @Test
    fun disabledConfigNeverChecks() {
        // With rootCheckEnabled false nothing is checked or shown, even though the checker would
        // report rooted.
        presenter(rooted = true, enabled = false)

        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        assertEquals(0, checks)
        assertTrue(shown.isEmpty())
    }
}
