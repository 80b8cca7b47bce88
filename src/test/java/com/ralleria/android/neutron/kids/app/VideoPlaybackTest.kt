package com.ralleria.android.neutron.kids.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galsavio.android.uvp.player.core.VideoPlayer
import com.galsavio.android.uvp.player.core.util.ObjectStore
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A video watched from the started app, against the feed folder that ships in stubs/ and the local auth server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoPlaybackTest {

    private val run = AppRun(File("stubs/localservers/feed"))

    @After
    fun tearDown() = run.stop()

    /** The stream addresses the engine was handed to play. */
    private fun engineStreams(): List<String?> = ObjectStore.getInstance().keys.filter { it.startsWith("UVP.videoData_") }
        .mapNotNull { (ObjectStore.getInstance().get(it) as? VideoPlayer.VideoData)?.contentUri }

    @Test
    fun tappingTheVideoTileHandsTheEngineTheFeedStreamAfterAMediaToken() {
        // the featured video needs a subscription: the app's group gets one
        run.authServer.authorize("kids")
        run.launch()
        val home = run.follow()!!
        val list = home.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        assertTrue(run.await { list.findViewById<View>(ContentBlocksR.id.videoTileIcon) != null })
        (list.findViewById<View>(ContentBlocksR.id.videoTileIcon).parent as View).findViewById<View>(ContentBlocksR.id.innerBox).performClick()

        assertTrue(run.follow() is VideoActivity)
        val stream = "http://127.0.0.1:18765/media/puppy-rescue/master.m3u8"
        assertTrue(run.await(20_000) { stream in engineStreams() })
        assertTrue(run.authServer.received.any { it.path == "mediaToken" && it.body.contains("\"id\":\"puppy-rescue\"") })
    }
}
