/*
 * Drives the whole app under Robolectric from a copied feed to the sign-in picker, then through
 * each way of signing in, with the servers reached through AppRun. picker() must run first in
 * every test, because it creates the run that tearDown stops. The helper functions find and click
 * screens by searching the activity window and every dialog window for shown views. Between steps
 * the tests wait with run.await and follow each newly started activity in the order the app opens
 * them.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.ProxyBillingActivity
import com.ralleria.android.auth.internal.mvpd.customtabs.CustomTabMainActivity
import com.ralleria.android.auth.internal.mvpd.customtabs.CustomTabRedirectReceiverActivity
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
import com.sybenia.shared.datetime.CurrentTimeProvider
import localservers.StoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The sign-in picker from the started app, with the device's store standing in: the app configuration routes an
 * unauthorized start to the roadblock, whose "get started" opens the age gate and then the picker, which lists
 * the top TV providers and the store's subscriptions. A provider opens its web login; a product the store's
 * purchase flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class AuthPickerStoreTest {

    /**
     * Gives each test its own folder for the copied feed and its images.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    /**
     * Depth first: each fragment comes before the fragments of its child manager, so nested
     * fragments are included.
     */
    private fun allFragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Lists a view and, for a group, all of its descendants in tree order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Dialog fragments draw in their own windows, outside the activity's decor view, so their
     * decor views are searched too. Only views that are shown are kept.
     */
    private fun shown(a: FragmentActivity): List<View> = (listOf(a.window.decorView) +
        allFragments(a.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
        .flatMap { views(it) }.filter { it.isShown }

    /**
     * Resolves the id from its resource name and returns null while no shown view has it.
     */
    private fun shown(a: FragmentActivity, id: String): View? =
        shown(a).firstOrNull { it.id == a.resources.getIdentifier(id, "id", a.packageName) }

    /** Clicks the clickable view holding the shown text [text]. */
    private fun click(a: FragmentActivity, text: String) {
        var v: View? = shown(a).first { it is TextView && it.text.toString() == text }
        // The text may sit inside a clickable row, so the click goes to the nearest ancestor that
        // has a listener.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue(v!!.performClick())
    }

    /** From the launcher to the picker: the roadblock, "get started", a grown-up's year at the age gate. */
    private fun picker(): FragmentActivity {
        // The pairs turn onboarding on for unauthorized starts and turn TV-provider auth on, with
        // AUTH_OPTIONS appended after the enabled flag.
        val feed = AppRun.feedCopy(
            temp.newFolder("feed"),
            "\"showOnboarding\": \"never\"" to "\"showOnboarding\": \"alwaysWhenUnauthorized\"",
            "\"tveAuthenticationEnabled\": false" to "\"tveAuthenticationEnabled\": true, " + AUTH_OPTIONS,
        )
        run = AppRun(feed)
        run.launch()
        val roadblock = run.follow() as FragmentActivity
        assertTrue(run.await { shown(roadblock, "getStarted") != null })
        shown(roadblock, "getStarted")!!.performClick()
        passAgeGate(roadblock)
        // Waits up to 15000 ms for both providers and for both products' button texts.
        assertTrue(run.await(15_000) { AppRun.texts(roadblock).containsAll(listOf("Cable Co", "Sat TV", "Monthly plan", "Yearly plan")) })
        return roadblock
    }

    /** A grown-up's year at the age gate that shows on [a]. */
    private fun passAgeGate(a: FragmentActivity) {
        assertTrue(run.await { shown(a, "submit") != null })
        (CurrentTimeProvider().year - 35).toString().forEach { shown(a, "key$it")!!.performClick() }
        shown(a, "submit")!!.performClick()
    }

    @Test
    fun `a provider signed in through its web login authorizes the app, shows in the grown-ups settings and signs out there`() {
        // a device browser, played by the test: an app that handles web links
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // Registers the browser package and an activity that answers browsable http VIEW intents,
        // so the custom tab has an app to open the login in.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; applicationInfo = ApplicationInfo().apply { packageName = browser.packageName } })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http") })
        }
        val roadblock = picker()

        click(roadblock, "Cable Co")
        val tab = run.follow() as CustomTabMainActivity
        // The activity the custom tab started carries the provider's login URL.
        val login = shadowOf(tab).nextStartedActivity
        assertEquals(run.authServer.url + "mvpds/cable-co/login", login.dataString)

        // the browser shows the provider's page and follows its sign-in link, which returns to the app's callback
        val page = URL(login.dataString).readText()
        // The page's first href is resolved against the login URL. Redirects are turned off so the
        // 302 and its Location are read rather than followed.
        val back = (URL(URL(login.dataString), Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }
        assertEquals(302, back.responseCode)
        val callback = back.getHeaderField("Location")
        // Delivers the callback to the redirect receiver as a VIEW intent, as a browser following
        // the redirect would.
        Robolectric.buildActivity(
            CustomTabRedirectReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(callback)).setClass(run.app, CustomTabRedirectReceiverActivity::class.java)
        ).setup()
        assertTrue(run.await { tab.isFinishing })
        // Robolectric does not route results between activities, so the finished tab's code and
        // intent are passed to the roadblock by hand.
        shadowOf(roadblock).receiveResult(tab.intent, shadowOf(tab).resultCode, shadowOf(tab).resultIntent)

        val home = run.follow() as NogginMainActivity
        assertTrue(run.authServer.received.any { it.method == "POST" && it.path == "access/mvpd/cable-co/webLogin" })
        // Reads the preference afresh on each call, giving false when it is absent, so later
        // checks see the change made by sign-out.
        val authorized = { run.app.getSharedPreferences("LatestAuthCheckInfoHolderPreferences", 0).getBoolean("KEY_IS_AUTHORIZED", false) }
        assertTrue(authorized())

        // the grown-ups settings show the provider, its logo (served by the feed server) and its sign-out, which drops its access
        File(temp.root, "feed/images/cable-co.png").apply { parentFile!!.mkdirs() }.outputStream()
            .use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shown(home, "grownups_button")!!.performClick()
        passAgeGate(home)
        val settings = run.follow() as SettingsGrownupsActivity
        assertTrue(run.await { AppRun.texts(settings).containsAll(listOf("Cable Co", "Sign out")) })
        assertTrue(run.await { (shown(settings, "providerLogo") as ImageView).drawable != null })
        click(settings, "Sign out")
        // Both must hold: the server got a DELETE on access, and the stored flag reads false.
        assertTrue(run.await { run.authServer.received.any { it.method == "DELETE" && it.path == "access" } && !authorized() })
    }

    @Test
    fun `a purchase the test pays for in the store reaches the auth server as a receipt`() {
        val roadblock = picker()
        run.store.payNext("kids.monthly")
        click(roadblock, "Monthly plan")
        // The billing library's proxy activity opens first, then the store's purchase screen.
        val proxy = run.follow() as ProxyBillingActivity
        val screen = run.follow() as StoreService.PurchaseScreen
        // the store's purchase screen answers the screen that opened it
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).lastIntentSenderRequest.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Waits for any request under access/purchase/, then checks that the first such request's
        // body carries the store's purchase token.
        assertTrue(run.await { run.authServer.received.any { it.path.startsWith("access/purchase/") } })
        assertTrue(run.authServer.received.first { it.path.startsWith("access/purchase/") }.body.contains("\"purchaseToken\":\"store-token-1\""))
    }

    private companion object {
        /**
         * A JSON fragment placed inside the feed's object. It sets the age gate to pass at 18 and
         * lists two products whose button texts the picker waits for.
         */
        const val AUTH_OPTIONS = "\"ageGatePass\": 18, \"authOptions\": {\"mvpd\": {\"enabled\": true}, \"inAppPurchase\": {\"enabled\": true, " +
            "\"products\": [{\"productId\": \"kids.monthly\", \"subscriptionPeriod\": 30, \"trialPeriod\": 7, \"buttonText\": \"Monthly plan\"}, " +
            "{\"productId\": \"kids.yearly\", \"subscriptionPeriod\": 365, \"trialPeriod\": 0, \"buttonText\": \"Yearly plan\"}]}}"
    }
}
