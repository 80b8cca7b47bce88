/*
 * Plays the featured video from the launched app with its group authorized. It checks that the
 * engine receives the feed's stream, that the related tray fills, and that a media token was
 * requested for the video.
 */
package com.ralleria.android.neutron.kids.app

import android.view.View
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

    private lateinit var run: AppRun

    /**
     * Stores the run so tearDown can stop it; the default is the shipped stub feed folder.
     */
    private fun start(feed: File = File("stubs/localservers/feed")) = AppRun(feed).also { run = it }

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    @Test
    fun tappingTheVideoTileHandsTheEngineTheFeedStreamAfterAMediaToken() {
        start()
        // the featured video needs a subscription: the app's group gets one
        run.authServer.authorize("kids")
        run.launch()
        run.tapFeaturedVideo(run.follow()!!)

        val video = run.follow() as VideoActivity
        val stream = "http://127.0.0.1:18765/media/puppy-rescue/master.m3u8"
        // Passes once any engine player, old or new, holds the stream; the wait is up to 20 s.
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it.contentUri == stream } })
        // the related tray shows the feed's related videos
        assertTrue(run.await { video.findViewById<View>(R.id.related_item) != null })
        // The auth server's log must hold a mediaToken request whose body names the video id.
        assertTrue(run.authServer.received.any { it.path == "mediaToken" && it.body.contains("\"id\":\"puppy-rescue\"") })
    }
}
