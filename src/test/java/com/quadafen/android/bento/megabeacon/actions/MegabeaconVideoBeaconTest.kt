/*
 * Starts Bento with a Factory whose ConfigManager points Megabeacon at a local MockWebServer and
 * sets the COPPA flag. The tests then run start, end and playhead actions on DataReports and read
 * the "data" object of each posted beacon. startBento must come before any action: it idles the
 * main looper so startup completes, then disposes PlayerStateCache. The episode helper gives each
 * report the same full-episode item, one clip and a playhead.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.Bento
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.config.ConfigManager
import com.quadafen.android.bento.core.constants.VideoVars
import com.quadafen.android.bento.core.di.Factory
import com.quadafen.android.bento.core.di.ObjectGraph
import com.quadafen.android.bento.core.report.DataReport
import com.quadafen.android.bento.core.report.mediadata.ClipData
import com.quadafen.android.bento.core.report.mediadata.ContentItemData
import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.android.bento.megabeacon.cache.PlayerStateCache
import io.reactivex.Observable
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * Video beacons built from the media data of a video report, posted to a local Megabeacon server.
 */
@RunWith(RobolectricTestRunner::class)
class MegabeaconVideoBeaconTest {

    /**
     * Started on loopback at construction, with port 0 so the system picks a free port. There is
     * one server per test instance, shut down after each test.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    private fun startBento(coppa: Boolean) {
        val url = server.url("/collect/").toString()
        val factory = object : Factory() {
            override fun configManager() = object : ObjectGraph.Factory<ConfigManager> {
                override fun get(linker: ObjectGraph.Linker) = object : ConfigManager {
                    // Observable.just emits the config as soon as it is subscribed, carrying the
                    // server URL and the COPPA flag from the test.
                    override fun loadConfig(appId: String, bentoVersion: String): Observable<Config> =
                        Observable.just(Config(appId, bentoVersion).apply {
                            megabeaconUrl = url
                            isCoppaCompliant = coppa
                        })
                }
            }
        }
        Bento(RuntimeEnvironment.getApplication(), factory).apply {
            init("kids-app", true)
            bentoApi().startBento()
        }
        shadowOf(Looper.getMainLooper()).idle()
        PlayerStateCache.dispose()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Durations and the playhead are in milliseconds. The expected beacons show the clip's 600_000
     * as "600" and the episode's 1_320_000 as "1320", both in seconds, while the playhead stays as
     * "90500".
     */
    private fun episode(id: String) = MediaData(id).apply {
        contentItemData = ContentItemData().apply {
            mgid = "mgid:episode:1"
            title = "The Big Race"
            contentType = VideoVars.ContentType.FULL_EPISODE
            setDurationMillis(1_320_000)
        }
        clipData = ClipData().apply {
            mgid = "mgid:clip:1"
            title = "The Big Race, part 1"
            franchise = "Racers"
            setDurationMillis(600_000)
        }
        playhead = MediaData.Playhead(90_500)
    }

    /**
     * Waits up to 5 seconds for the next request. The !! fails the test if none came, and the body
     * is parsed as UTF-8 JSON.
     */
    private fun nextData() = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONObject("data")

    @Test
    fun aFullEpisodeStartsWithFepStartOnceAndThenSegmentStartWithItsVideoData() {
        startBento(coppa = false)

        // The first start for this media sends fepStart with the clip's mgid and franchise but the
        // episode's title.
        VideoStartAction().execute(DataReport(episode("media-1")))
        val first = nextData()
        assertEquals("fepStart", first.getString("activity"))
        assertEquals("mgid:clip:1", first.getString("mgid"))
        assertEquals("The Big Race", first.getString("vidEpTitle"))
        assertEquals("Racers", first.getString("vidFranchise"))
        assertEquals("600", first.getString("vidLength"))
        assertEquals("1320", first.getString("epLength"))
        assertEquals("Segmented", first.getString("epType"))
        assertEquals("undefined", first.getString("vuid"))

        // A second start for the same media id gives segmentStart instead.
        VideoStartAction().execute(DataReport(episode("media-1")))
        assertEquals("segmentStart", nextData().getString("activity"))

        VideoEndAction().execute(DataReport(episode("media-1")))
        assertEquals("fepComplete", nextData().getString("activity"))

        // The playhead beacon carries the episode's mgid, not the clip's.
        TimedPlayheadAction().execute(DataReport(episode("media-1")))
        val playhead = nextData()
        assertEquals("90500", playhead.getString("absolutePosition"))
        assertEquals("mgid:episode:1", playhead.getString("mgid"))
    }

    @Test
    fun aCoppaCompliantConfigSendsNoPlayheadAndAReportWithoutMediaDataSendsNothing() {
        startBento(coppa = true)
        // The app launch beacon is not sent here: no Megabeacon plugin is enabled.
        TimedPlayheadAction().execute(DataReport(episode("media-2")))
        // The report's data is a String and not MediaData. The one-second wait below checks that
        // neither action posted anything.
        VideoStartAction().execute(DataReport("not media data"))
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
