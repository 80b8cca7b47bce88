/*
 * Starts the real app through AppRun, serving the feed directory, and follows it to
 * NogginMainActivity. The tests then read app state directly: they walk the view tree to find
 * bound animation tiles, walk fragment managers recursively to find the dialog, and use reflection
 * to reach FlumpAnimationView's private renderer and media player. Robolectric has no GL surface
 * and does not decode media, so a proxy GL10 takes the draw calls and ShadowMediaPlayer is told
 * the sound's length. Time moves by idling the main looper and then drawing one more frame by
 * hand.
 */
package com.ralleria.android.neutron.animationbuttons

import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView
import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationDialogFragment
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerAnimationButtonBinding
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.zip.ZipFile
import javax.microedition.khronos.opengles.GL10

/**
 * The animation buttons as the started app gets them: it fetches the feed's buttons, downloads each
 * one's image and zipped Flump package into files/animation-buttons/<id>/, unpacks it and stores the
 * button; the home screen's animation tiles show the stored buttons, and a tap plays the button's
 * animation with its sound full screen in a dialog, which closes at the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class AnimationButtonsFromHomeTest {

    /**
     * The same feed directory is served to the app and read directly, so the downloaded packages
     * can be compared with their sources.
     */
    private val feed = File("stubs/localservers/feed")
    private val run = AppRun(feed)

    /**
     * Stops the app run after each test so the next test starts fresh.
     */
    @After
    fun tearDown() = run.stop()

    /**
     * Lists a view and all its descendants depth first, with each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The animation tiles laid out on [home] with the button each shows. */
    private fun animationTiles(home: NogginMainActivity): List<Pair<View, AnimationButtonTileViewModel>> =
        views(home.window.decorView).mapNotNull { v ->
            (DataBindingUtil.findBinding<ViewDataBinding>(v) as? ContentblocksContainerAnimationButtonBinding)
                ?.takeIf { it.innerBox === v }?.viewModel?.let { v to it }
        }

    /**
     * Includes child fragment managers, so the dialog is found wherever it was added.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * getDeclaredField only searches the class it is called on, so the caller passes the declaring
     * class. The unchecked cast only fails where the value is used.
     */
    private fun <T> field(owner: Any, type: Class<*>, name: String): T =
        @Suppress("UNCHECKED_CAST") (type.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T)

    /** A GL that draws nothing (Robolectric has no GL surface), for the view's renderer to draw frames into. */
    private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, args ->
        if (method.name == "glGenTextures") (args[1] as IntArray)[0] = 1
        // glGenTextures writes texture name 1 into its output array, so the renderer gets a
        // non-zero name. Int calls return 0, boolean calls return false, and the rest return null.
        when (method.returnType) {
            Int::class.javaPrimitiveType -> 0
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as GL10

    @Test
    fun theFeedsAnimationButtonsAreDownloadedAndATilePlaysItsAnimationWithSound() {
        // Robolectric's media player decodes nothing: it is told the sound lasts 400 ms
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        // follow returns the activity that the launch ends on, which is expected to be the home
        // screen.
        run.launch()
        val home = run.follow() as NogginMainActivity

        // both buttons' packages are downloaded, unpacked where the player reads them, and stored
        val dir = File(run.app.filesDir, "animation-buttons")
        // Waits up to 20 s for each package's library.json to appear, then compares every zip
        // entry byte for byte with its unpacked file.
        for (id in listOf("anim-1", "anim-2")) {
            assertTrue(run.await(20_000) { File(dir, "$id/package/library.json").isFile })
            ZipFile(File(feed, "animations/$id/package.zip")).use { zip ->
                zip.entries().toList().forEach { assertArrayEquals(zip.getInputStream(it).readBytes(), File(dir, "$id/package/${it.name}").readBytes()) }
            }
        }
        // the home screen's animation tiles (in its second module) show the stored buttons' images
        val list = home.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        // Tiles exist only once the adapter has items.
        assertTrue(run.await { (list.adapter?.itemCount ?: 0) > 0 })
        // further down the list
        assertTrue(run.await { list.scrollBy(0, 200); animationTiles(home).any { it.second.imageUrl.isNotEmpty() } })
        val (tile, model) = animationTiles(home).first { it.second.imageUrl.isNotEmpty() }
        // imageUrl is a file URI whose parent directory is named after the button, so
        // …/anim-1/anim-1-icon.png gives the id anim-1.
        val icon = File(Uri.parse(model.imageUrl).path!!)
        val id = icon.parentFile!!.name
        assertEquals(File(dir, "$id/$id-icon.png"), icon)
        assertTrue(icon.isFile)

        // the tap plays the button's animation in the dialog
        tile.performClick()
        // Waits for the dialog's view, not just the fragment, because the animation view is looked
        // up inside it.
        assertTrue(run.await { fragments(home.supportFragmentManager).any { it is AnimationDialogFragment && it.view != null } })
        val dialog = fragments(home.supportFragmentManager).filterIsInstance<AnimationDialogFragment>().single()
        val animationView = dialog.requireView().findViewById<FlumpAnimationView>(R.id.animation_view)
        // full screen
        assertEquals(home.window.decorView.width to home.window.decorView.height, animationView.width to animationView.height)
        assertTrue(animationView.hasAnimation())
        assertTrue(animationView.isShown)
        // its sound is copied out of the package for the player
        val sound = File(run.app.cacheDir, "${id}_sound.mp3")
        assertArrayEquals(File(dir, "$id/package/sound.mp3").readBytes(), sound.readBytes())

        // the frames are drawn (the view's renderer, on a GL that draws nothing): the sound starts with the first one
        val renderer = field<GLSurfaceView.Renderer>(animationView, FlumpAnimationView::class.java, "glRenderer")
        renderer.onSurfaceChanged(gl, 320, 480)
        renderer.onDrawFrame(gl)
        val player = field<MediaPlayer>(animationView, FlumpAnimationView::class.java, "soundMediaPlayer")
        // The first drawn frame is what starts the sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)

        // the movie lasts 30 frames at 30 a second: after it the completion listener (which marks the
        // animation complete) closes the dialog, and the sound is released
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        renderer.onDrawFrame(gl)
        assertTrue(run.await { fragments(home.supportFragmentManager).none { it is AnimationDialogFragment } })
        // The sound copied into the cache is deleted once playback ends.
        assertFalse(sound.exists())
    }
}
