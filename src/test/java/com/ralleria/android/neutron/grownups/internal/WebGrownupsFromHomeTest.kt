/*
 * Launches the whole app with its settings type switched to web and taps the home screen's
 * grown-ups button. It then passes the age gate by typing a birth year and checks that the dialog
 * which opens loads the web grown-ups page. Finally, the dialog must close when the page calls
 * closeScreen on its bridge. Each step waits through run.await, since the app works asynchronously
 * between taps.
 */
package com.ralleria.android.neutron.grownups.internal

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.grownups.R
import com.ralleria.android.neutron.grownups.internal.ui.GrownupsDialogFragment
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.kids.library.internal.onboarding.PROD_BASE_URL
import com.ralleria.android.neutron.modulesapi.settings.SettingsType
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingLoadingView
import com.ralleria.android.neutron.webapi.internal.WebJsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The web grown-ups area, the flavour's other settings type: the home screen's grown-ups button opens the
 * age gate and then the web grown-ups page, which talks to the app through its WebViewAPI bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class WebGrownupsFromHomeTest {

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    /**
     * Collects dialogs at any depth, since a dialog may be added through a child fragment manager.
     */
    private fun FragmentActivity.dialogs() = allFragments(supportFragmentManager).filterIsInstance<DialogFragment>()

    /**
     * Walks each fragment's child manager recursively, listing every parent before its children.
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun `the grown-ups button opens the web grown-ups page past the age gate`() {
        // the web settings in place of the flavour's native ones (the navbar reads the type as it builds its navigator)
        val flavor = (RuntimeEnvironment.getApplication() as NogginApplication).flavorConfig
        // settingsType is set by reflection on the flavour config before the app run is launched.
        flavor.javaClass.getDeclaredField("settingsType").apply { isAccessible = true }.set(flavor, SettingsType.WEB)
        // The run serves the feed stubs from this folder.
        run = AppRun(File("stubs/localservers/feed"))
        run.launch()
        // follow returns the activity the launch leads to, here the home screen.
        val home = run.follow() as NogginMainActivity

        assertTrue(run.await { home.findViewById<View>(R.id.grownups_button)?.isShown == true })
        home.findViewById<View>(R.id.grownups_button).performClick()
        // The age gate is the dialog whose view has a submit button.
        assertTrue(run.await { home.dialogs().any { it.view?.findViewById<View>(R.id.submit) != null } })
        val gate = home.dialogs().first { it.view?.findViewById<View>(R.id.submit) != null }.requireView()
        // The key views are indexed by digit. Each character of the year minus '0' gives the
        // index, so a 7 presses key7.
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        (CurrentTimeProvider().year - 30).toString().forEach { gate.findViewById<View>(keys[it - '0']).performClick() }
        // Submits a birth year thirty years before the current one, which the gate is expected to
        // accept as a grown-up's.
        gate.findViewById<View>(R.id.submit).performClick()

        assertTrue(run.await { home.dialogs().any { it is GrownupsDialogFragment && it.view != null } })
        val page = home.dialogs().first { it is GrownupsDialogFragment }
        val webView = page.requireView().findViewById<WebApiIntegratingLoadingView>(R.id.webApiIntegratingLoadingView).webView!!
        // The page loads the grown-ups account path under the production base URL.
        assertEquals(PROD_BASE_URL + "grownups/account", shadowOf(webView).lastLoadedUrl)
        // The bridge is the object the page would reach as WebViewAPI.
        val bridge = shadowOf(webView).getJavascriptInterface("WebViewAPI") as WebJsApi
        bridge.closeScreen()
        // Closing must dismiss the dialog, so it is either being removed or no longer added.
        assertTrue(run.await { page.isRemoving || !page.isAdded })
    }
}
