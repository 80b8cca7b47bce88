/*
 * Opens the featured video against a feed folder that lacks the video's answer file. It checks
 * that the player screen shows the fetch error's text and that the feed server logged a 404 for
 * that path. The feed folder is built in a JUnit temporary folder, and the file is removed there
 * before the app starts.
 */
package com.ralleria.android.neutron.kids.app

import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A video whose Mica answer is missing, opened from the started app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoErrorTest {

    /**
     * A fresh folder for each test, removed by JUnit afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    @Test
    fun aVideoWhoseMicaAnswerIsMissingShowsThePlayersError() {
        // the feed server answers 404 for the featured video's videoServiceUrl
        val feed = AppRun.feedCopy(folder.newFolder("feed"))
        // Wrapped in assertTrue so the test fails if the file was not there to delete.
        assertTrue(File(feed, "media/puppy-rescue/mica.json").delete())
        run = AppRun(feed)
        run.authServer.authorize("kids")
        run.launch()
        run.tapFeaturedVideo(run.follow()!!)

        val video = run.follow() as VideoActivity
        // the player's error slate covers the player with the fetch error's text
        assertTrue(run.await(20_000) { "The details of this video could not be loaded." in AppRun.texts(video) })
        // The feed server's log entries read as status, then path.
        assertTrue(run.feedServer.requests.contains("404 /media/puppy-rescue/mica.json"))
    }
}
