/*
 * Checks that AnimationPlayerLifecycleObserver ties playback on a FlumpAnimationView to a
 * lifecycle. The observer is given the lifecycle and registers itself; the tests then move the
 * registry through start, stop and destroy by hand. The player reads from a FlumpAnimationCache in
 * a temporary folder that holds only the library and atlas stored as "wave", so any other id
 * cannot be played.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.JsonParser
import com.obvitro.olmec.file.FileCache
import com.obvitro.olmec.file.FileUtils
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlaybackTest
import com.obvitro.olmec.media.flump.managing.FlumpJsonLoader
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView
import com.ralleria.android.neutron.animationbuttons.internal.flump.FlumpRepository
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class AnimationPlayerLifecycleObserverTest {

    /**
     * The folder is deleted after each test, so each test gets a new cache.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Records each id that the observer marks as complete.
     */
    private val completed = mutableListOf<String>()
    private val markComplete = object : MarkAnimationCompleteUseCase {
        override fun execute(animationId: String) {
            completed += animationId
        }
    }

    /**
     * The registry starts INITIALIZED and moves only when a test sends an event.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Stores the sample library JSON and its atlas PNG under "wave" before building the player, so
     * only that id can be loaded.
     */
    private fun player(): FlumpAnimationPlayer {
        val fileUtils = FileUtils()
        val cache = FlumpAnimationCache(context, fileUtils, FileCache(fileUtils, folder.newFolder("cache")))
        val json = JsonParser().parse(FlumpAnimationPlaybackTest.LIBRARY_JSON).asJsonObject
        cache.storeLibrary("wave", FlumpJsonLoader().loadLibrary(json))
        cache.storeAtlas("wave", "atlas0.png", ByteArrayInputStream(FlumpAnimationPlaybackTest.atlasPng()))
        return FlumpAnimationPlayer(FlumpRepository(cache))
    }

    @Test
    fun playsWhileStartedAndStopsWithTheScreen() {
        val view = FlumpAnimationView(context)
        var finished = 0
        // The test keeps no reference to the observer. It is reached only through the registry it
        // is expected to join, which is why the observer count must be zero after ON_DESTROY.
        AnimationPlayerLifecycleObserver(markComplete, player(), view, owner.registry, "wave") { finished++ }

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(view.hasAnimation())
        assertEquals(View.VISIBLE, view.visibility)

        // On stop, the animation is cleared and the view made INVISIBLE, not GONE, and the finish
        // callback is not called.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(view.hasAnimation())
        assertEquals(View.INVISIBLE, view.visibility)
        assertEquals(0, finished)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertEquals(0, owner.registry.observerCount)
    }

    @Test
    fun anAnimationThatCannotPlayStillCountsAsWatched() {
        val view = FlumpAnimationView(context)
        var finished = 0
        // "missing" is not in the cache. On start, it is expected to be marked complete and to
        // call the finish callback once, as if it had been watched.
        AnimationPlayerLifecycleObserver(markComplete, player(), view, owner.registry, "missing") { finished++ }

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        assertEquals(listOf("missing"), completed)
        assertEquals(1, finished)
    }
}
