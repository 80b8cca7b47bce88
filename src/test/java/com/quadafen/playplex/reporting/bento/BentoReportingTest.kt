/*
 * Runs real reports end to end: the app's Tracker hands them to a BentoTracker, which builds maps
 * with BentoReportBuilder and passes them to BentoController, whose BentoWrapper sends Megabeacon
 * beacons as HTTP posts to a MockWebServer. Each test starts the server first, because
 * newBentoWrapper needs its url for the config, and only then builds the wrapper and controller.
 * Beacons are read back in arrival order with takeRequest, where a null after the timeout means
 * nothing was sent. Tests enable Megabeacon, start tracking and idle the main looper before the
 * appLaunch beacon arrives.
 */
package com.quadafen.playplex.reporting.bento

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.quadafen.playplex.reporting.PageTrackingNotifier
import com.quadafen.playplex.reporting.PersistentReportValueTrackingManager
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.pageinfo.WebPageInfo
import com.quadafen.playplex.reporting.reports.AbTestNotificationReport
import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.config.ConfigManager
import com.quadafen.android.bento.core.constants.ReportTypes
import com.quadafen.android.bento.core.di.Factory
import com.quadafen.android.bento.core.di.ObjectGraph
import com.quadafen.android.gdpr.GDPR
import com.quadafen.android.gdpr.GDPRCallback
import com.quadafen.android.gdpr.EvidonUpdate
import com.quadafen.android.gdpr.EvidonUpdateReason
import com.quadafen.android.gdpr.SharedPreferencesGDPRTrackerState
import com.quadafen.android.gdpr.TrackerToggle
import com.quadafen.android.gdpr.TrackerType
import com.quadafen.android.gdpr.UserPreferences
import com.quadafen.android.gdpr.requires
import com.quadafen.android.gdpr.toGDPRRegistry
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import io.reactivex.Observable
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * Reports go from the app's Tracker through the BentoTracker and BentoController through Bento to the Megabeacon plugin, which posts them to a local
 * Megabeacon server set through the Bento config.
 */
@RunWith(RobolectricTestRunner::class)
class BentoReportingTest {

    private val server = MockWebServer()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Every map the controller reports is also handed to this logger; the action test expects
     * exactly two here, the page view and the Chromecast action.
     */
    private val loggedReports = mutableListOf<ReportMap>()
    /**
     * Reassigned when a test builds a restarted wrapper, so tearDown stops the one that is live.
     */
    private lateinit var bentoWrapper: BentoWrapper
    private lateinit var controller: BentoController

    private val logger = object : LoggerReporting {
        override fun sendReportingData(reportData: ReportMap) {
            loggedReports += reportData
        }

        override fun updateFilter(filter: String) = Unit
        override fun enableLogs(enable: Boolean, filter: String) = Unit
    }

    /**
     * Bento's config points Megabeacon at the local server.
     */
    private fun newBentoWrapper(): BentoWrapper {
        val megabeaconUrl = server.url("/collect/").toString()
        // Overriding only configManager makes the config load at once through Observable.just,
        // with no fetch and with the local beacon url already set.
        val factory = object : Factory() {
            override fun configManager() = object : ObjectGraph.Factory<ConfigManager> {
                override fun get(linker: ObjectGraph.Linker) = object : ConfigManager {
                    override fun loadConfig(appId: String, bentoVersion: String): Observable<Config> =
                        Observable.just(Config(appId, bentoVersion).apply { this.megabeaconUrl = megabeaconUrl })
                }
            }
        }
        // The app id given to init comes back as the appId field of every report beacon.
        return BentoWrapper(application, factory).apply { init("kids-app", true) }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the beacons on
        // the machine.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        bentoWrapper = newBentoWrapper()
        controller = BentoController(bentoWrapper, logger)
    }

    @After
    fun tearDown() {
        bentoWrapper.stopTracking()
        server.shutdown()
    }

    /**
     * Robolectric keeps main-looper work queued until it is idled; tests idle after startTracking
     * so whatever it posted there runs before they wait for a beacon.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Blocks for up to 5 seconds and returns null if no request has arrived.
     */
    private fun nextBeacon(): RecordedRequest? = server.takeRequest(5, TimeUnit.SECONDS)

    /**
     * readUtf8 drains the body buffer, so a request's body can be parsed only once.
     */
    private fun data(request: RecordedRequest) = JSONObject(request.body.readUtf8()).getJSONObject("data")

    /**
     * A complete page-view map built by hand, for tests that report through the controller
     * directly and skip the builder.
     */
    private fun pageView() = ReportMap(listOf(ReportingNames.APP_NAME to "Kids"))
        .put(ReportingNames.PAGE_NAME, "Home")
        .put(ReportingNames.PREV_PAGE_NAME, "apploader")
        .put(ReportingNames.ACTIVITY, "pageView")
        .put(ReportingNames.PV, "true")
        .put(ReportingNames.CHANNEL, "Home")
        .put(ReportingNames.PAGE_TYPE, "home page")

    /**
     * Stores the last page under its own key "test" in the given preferences; a WebPageInfo
     * reports its page name, and any other page reports its type name.
     */
    private class PageManager(preferences: SharedPreferences) :
        PersistentReportValueTrackingManager<PageInfo>(preferences) {
        override fun getCustomSharedPrefsKey() = "test"
        override fun getReportValueFrom(valueProvider: PageInfo) =
            (valueProvider as? WebPageInfo)?.pageName ?: valueProvider.type.name
    }

    @Test
    fun aPageViewAndAnActionEachBecomeAMegabeaconBeaconWithTheFieldsTheTrackersRead() {
        val pages = PageManager(application.getSharedPreferences("pages", Context.MODE_PRIVATE))
        // The notifier passes visited pages to this manager, and the builder below reads the
        // previous page name from it.
        val notifier = PageTrackingNotifier().apply { addPageTrackingManager(pages) }
        val tracker = Tracker()
        tracker.addTracker(
            BentoTracker(controller, BentoReportBuilder(application.resources, pages, listOf(ReportingNames.APP_NAME to "Kids")))
        )
        // Megabeacon is enabled before tracking starts, so the launch beacon is the first request
        // the server gets.
        bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
        bentoWrapper.startTracking()
        idle()
        val launch = nextBeacon()!!
        // The beacon path keeps the configured "/collect/" and adds the "__t" query parameter.
        assertEquals("/collect/?__t=vmn_bento", launch.path)
        assertEquals("appLaunch", JSONObject(launch.body.readUtf8()).getString("beaconType"))

        // "apploader" becomes the last visited page, which is why the home report carries
        // "apploader" as its previous page.
        notifier.notifyPageVisited(WebPageInfo("apploader"))
        tracker.report(SimpleHomeViewEnteredReport())
        val pageBeacon = nextBeacon()!!
        assertEquals("POST", pageBeacon.method)
        val page = JSONObject(pageBeacon.body.readUtf8())
        assertEquals("appReport", page.getString("beaconType"))
        val pageData = page.getJSONObject("data")
        assertEquals("Home", pageData.getString("pageName"))
        assertEquals("Home", pageData.getString("channel"))
        assertEquals("apploader", pageData.getString("prevPagename"))
        assertEquals("pageView", pageData.getString("activity"))
        assertEquals("true", pageData.getString("pv"))
        // The page type feeds both the page category and the page id.
        assertEquals("home page", pageData.getString("pageCat"))
        assertEquals("home page", pageData.getString("pageID"))
        // The "Kids" pair given to the builder arrives with a "v." prefix.
        assertEquals("Kids", pageData.getString("v.appName"))
        assertEquals("kids-app", pageData.getString("appId"))

        tracker.report(ChromecastConnectionReport(isOnHomeScreen = true, isChromecastConnected = true))
        val actionData = data(nextBeacon()!!)
        assertEquals("actionCall", actionData.getString("activity"))
        assertEquals("false", actionData.getString("pv"))
        // An action report's page name is the app name string resource, not the last visited page.
        assertEquals(application.getString(R.string.app_name), actionData.getString("pageName"))
        assertEquals("chromecast_connect", actionData.getString("v.actName"))
        assertEquals("Home Screen", actionData.getString("v.actPageName"))
        // A report without a page type still carries an empty one.
        assertEquals("", actionData.getString("v.pageType"))
        assertEquals(2, loggedReports.size)

        // A report the Bento tracker does not send goes nowhere.
        tracker.report(AbTestNotificationReport("test", "group"))
        assertNull(nextBeaconQuickly())
    }

    @Test
    fun aManualVideoCloseIsSentWithItsContentId() {
        bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
        bentoWrapper.startTracking()
        idle()
        nextBeacon()!!

        // Two closes are asked for, but only the one with a content id may produce a beacon.
        controller.reportManualVideoClose("mgid:video:1")
        controller.reportManualVideoClose(null)
        val close = JSONObject(nextBeacon()!!.body.readUtf8())
        assertEquals("videoEvent", close.getString("beaconType"))
        assertEquals("videoClose", close.getJSONObject("data").getString("action"))
        assertEquals("mgid:video:1", close.getJSONObject("data").getString("contentId"))
        assertNull("a null id reports nothing", nextBeaconQuickly())
    }

    @Test
    fun nothingIsSentBeforeTheConfigIsLoadedOrAfterAnalyticsAreStopped() {
        bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
        controller.report(pageView())
        // Tracking is enabled but not started, so no config is loaded and no beacon reaches the
        // server within a second; once started, the first beacon is still appLaunch.
        assertNull("no config yet", nextBeaconQuickly())

        bentoWrapper.startTracking()
        idle()
        assertEquals("appLaunch", JSONObject(nextBeacon()!!.body.readUtf8()).getString("beaconType"))

        // Once tracking is stopped, enabling Megabeacon again does not bring the beacons back.
        bentoWrapper.stopTracking()
        bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
        controller.report(pageView())
        assertNull("analytics are off for good", nextBeaconQuickly())
    }

    @Test
    fun withdrawingMegabeaconConsentStopsItsBeaconsAndTheChoiceIsKeptAcrossARestart() {
        // The toggle drives the wrapper directly, so consent updates reach Bento through
        // enableTracking and disableTracking.
        val megabeacon = object : TrackerToggle {
            override fun toggle(enable: Boolean): Boolean {
                if (enable) bentoWrapper.enableTracking(ReportTypes.MEGABEACON)
                else bentoWrapper.disableTracking(ReportTypes.MEGABEACON)
                return false
            }
        }
        val callback = object : GDPRCallback {
            override fun restart() = Unit
            override fun onNoticeSkipped() = Unit
            override fun onConsentUpdated(isAccepted: Boolean) = Unit
        }
        // Tracker states are saved in the application's preferences, and the registry built after
        // the restart reads the same store.
        val registry = listOf(megabeacon.requires(TrackerType.MEGABEACON))
            .toGDPRRegistry(SharedPreferencesGDPRTrackerState(application))
        val consent = GDPR.Callbacks(registry, callback)
        // Megabeacon is not enabled here; only the consent update below switches it on.
        bentoWrapper.startTracking()
        idle()

        consent.onUpdate(EvidonUpdate(EvidonUpdateReason.OptionSelected, UserPreferences(true, mapOf(2 to true))))
        controller.report(pageView())
        assertEquals("Home", data(nextBeacon()!!).getString("pageName"))

        consent.onUpdate(EvidonUpdate(EvidonUpdateReason.TrackerStateChanged, UserPreferences(trackerMap = mapOf(2 to false))))
        controller.report(pageView())
        // The report matches the one sent before, so only the withdrawn consent accounts for the
        // missing beacon.
        assertNull("no beacon after the consent was withdrawn", nextBeaconQuickly())

        // After a restart the stored choice is applied again: Megabeacon stays off.
        bentoWrapper.stopTracking()
        // The new wrapper loads the same config and server url as the old one.
        val restarted = newBentoWrapper()
        val restartedToggle = object : TrackerToggle {
            override fun toggle(enable: Boolean): Boolean {
                if (enable) restarted.enableTracking(ReportTypes.MEGABEACON)
                else restarted.disableTracking(ReportTypes.MEGABEACON)
                return false
            }
        }
        // Restoring applies the saved off state to the new toggle before tracking starts.
        listOf(restartedToggle.requires(TrackerType.MEGABEACON))
            .toGDPRRegistry(SharedPreferencesGDPRTrackerState(application))
            .restoreTrackersStatesFromCurrentPreferences()
        restarted.startTracking()
        idle()
        BentoController(restarted, logger).report(pageView())
        assertNull("no beacon after a restart either", nextBeaconQuickly())
        // Swapped in so tearDown stops the restarted wrapper rather than stopping the old one a
        // second time.
        bentoWrapper = restarted
    }

    /**
     * One second keeps the checks for absent beacons short; a beacon arriving later than that
     * would go unseen.
     */
    private fun nextBeaconQuickly(): RecordedRequest? = server.takeRequest(1, TimeUnit.SECONDS)
}
