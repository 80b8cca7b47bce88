/*
 * Tests the Flump renderer under Robolectric by sending all drawing to a GL10 proxy that records
 * each call and its arguments, so assertions count and read GL calls instead of pixels. Each
 * renderer test attaches a view to an activity, loads the library JSON into an animation cache in
 * a temporary folder, and calls the renderer's surfaceResized and onDrawFrame itself. Completion
 * and error reports reach the recording Listener only after the main looper is idled. The sprite
 * test needs no view: it replays the recorded translate and scale calls to see where the quad's
 * corners land.
 */
package com.obvitro.olmec.media.flump.ui

import android.app.Activity
import com.google.gson.JsonParser
import com.obvitro.olmec.file.FileCache
import com.obvitro.olmec.file.FileUtils
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlaybackTest
import com.obvitro.olmec.media.flump.managing.FlumpJsonLoader
import com.obvitro.olmec.media.flump.models.FlumpAnimation
import com.obvitro.olmec.media.flump.models.FlumpTexture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.opengles.GL10

@RunWith(RobolectricTestRunner::class)
class DntFlumpRendererTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every GL call in order, as method name and argument list. JUnit makes a new instance for
     * each test, so the list starts empty in each test, and counts add up across frames within one
     * test.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** A GL that records what is asked of it and names each generated texture 1. */
    private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, args ->
        if (method.name == "glGenTextures") (args[1] as IntArray)[0] = 1
        calls += method.name to (args?.toList() ?: emptyList())
        // A proxy that returns null for a primitive return type throws NullPointerException, so
        // int and boolean methods such as glGetError get 0 and false, and void or object methods
        // get null.
        when (method.returnType) {
            Int::class.javaPrimitiveType -> 0
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as GL10

    /** Completion is posted to the view, which runs it only once the view is in a window. */
    private fun attachedView(): FlumpAnimationView {
        // setup() takes the activity through create, start and resume, so the view set as content
        // is in a window before anything is drawn.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return FlumpAnimationView(activity).also { activity.setContentView(it) }
    }

    private fun count(name: String) = calls.count { it.first == name }

    private fun animation(json: String): FlumpAnimation {
        val fileUtils = FileUtils()
        // Each call gets a fresh temporary folder, so two animations built in one test do not
        // share cached files.
        val cache = FlumpAnimationCache(context, fileUtils, FileCache(fileUtils, folder.newFolder()))
        // The JSON goes through Gson and the library loader before it is stored, so a malformed
        // string fails here rather than inside the renderer.
        cache.storeLibrary("wave", FlumpJsonLoader().loadLibrary(JsonParser().parse(json).asJsonObject))
        cache.storeAtlas("wave", "atlas0.png", ByteArrayInputStream(FlumpAnimationPlaybackTest.atlasPng()))
        // The !! ends the test at once if the cache cannot give back the stored animation.
        return cache.getAnimation("wave")!!
    }

    /**
     * Counts completions and keeps only the movie name, failed textures and symbol ids of the last
     * invalid-texture report, so a test can compare them as one Triple.
     */
    private class Listener : FlumpAnimationView.OnAnimationRenderingListener {
        var completions = 0
        var invalid: Triple<String?, Map<String, FlumpTexture>?, List<String>?>? = null

        override fun onAnimationComplete() {
            completions++
        }

        override fun onInvalidTextureDataError(
            textureByResolution: Map<String, FlumpTexture>?, uploadedTextures: Map<String, Texture>?,
            failedTextures: Map<String, FlumpTexture>?, libraryId: String?, movieName: String?,
            availableSymbolIds: List<String>?
        ) {
            invalid = Triple(movieName, failedTextures, availableSymbolIds)
        }
    }

    @Test
    fun drawsTheMovieFittedToTheViewUntilItsLastFrame() {
        val view = attachedView()
        val listener = Listener()
        view.setOnAnimationRenderingListener(listener)
        // The test plays the GL thread itself: prepare, then surfaceResized for a 200 x 100
        // surface, then each frame by hand.
        val renderer = view.createDntFlumpRenderer(animation(FlumpAnimationPlaybackTest.LIBRARY_JSON))
        renderer.prepare()
        renderer.surfaceResized(gl, 200, 100)

        renderer.onDrawFrame(gl)
        // The atlas goes up once and the one layer draws its symbol.
        assertEquals(1, count("glTexImage2D"))
        assertEquals(1, count("glDrawArrays"))
        // Both keyframes together span (-2,-2)..(14,11): 16 x 13 units fitted into 200 x 100.
        val stageScale = calls.first { it.first == "glScalef" }.second[0] as Float
        // The fit takes the smaller ratio: 200 / 16 = 12.5 across against 100 / 13 ≈ 7.69 down, so
        // the height limits the scale and the first glScalef carries about 7.69.
        assertEquals(100f / 13f, stageScale, 0.001f)

        // 15 frames at 30 per second: still playing at 400 ms, over at 500 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        renderer.onDrawFrame(gl)
        // 15 frames at 30 per second last 500 ms, so the frame after 400 ms still draws the
        // symbol, and the draw count reaches 2.
        assertEquals(2, count("glDrawArrays"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        renderer.onDrawFrame(gl)
        ShadowLooper.idleMainLooper()
        // At 500 ms the movie is over. That frame draws nothing, idling runs the posted
        // completion, the atlas texture is deleted once, and exactly one completion is reported.
        assertEquals(2, count("glDrawArrays"))
        assertEquals(1, count("glDeleteTextures"))
        assertEquals(1, listener.completions)
    }

    @Test
    fun aScaledSpriteKeepsItsPosition() {
        // A 20 x 20 sprite at x 10 with a horizontal scale of 2.
        val sprite = Sprite(Texture(20, 20))
        sprite.setX(10f)
        sprite.setScaleX(2f)
        sprite.draw(gl)

        // The quad's corners lie at -10 and 10; the transforms asked for, last first, carry them to the surface.
        val transforms = calls.filter { it.first == "glTranslatef" || it.first == "glScalef" }
        fun landed(corner: Float) = transforms.foldRight(corner) { (name, args), x ->
            if (name == "glScalef") x * args[0] as Float else x + args[0] as Float
        }
        // The scaled quad spans 10 to 50, which is 40 wide (20 × 2), and its left edge sits at the
        // sprite's x, so the scale grows the sprite to the right of its position.
        assertEquals(10f, landed(-10f), 0.001f)
        assertEquals(50f, landed(10f), 0.001f)
    }

    @Test
    fun aSymbolTheLibraryLacksEndsTheAnimationAsInvalidTextureData() {
        val view = attachedView()
        val listener = Listener()
        view.setOnAnimationRenderingListener(listener)
        // Pointing the layer's ref at a symbol the library lacks leaves one layer that cannot be
        // drawn, while the library still offers its own symbol.
        val json = FlumpAnimationPlaybackTest.LIBRARY_JSON.replace("\"ref\": \"hand\", \"scale\"", "\"ref\": \"ghost\", \"scale\"")
        // prepareAnimation hands the view an animation, and the last assertion expects
        // animationComplete to have cleared it.
        view.prepareAnimation(animation(json))
        val renderer = view.createDntFlumpRenderer(animation(json))
        // The error listener forwards to the recording Listener and then ends the animation
        // through the view, so one missing symbol yields both an invalid report and a completion.
        renderer.setOnDataErrorListener { textures, uploaded, failed, libraryId, movieName, symbols ->
            listener.onInvalidTextureDataError(textures, uploaded, failed, libraryId, movieName, symbols)
            view.animationComplete()
        }
        renderer.surfaceResized(gl, 200, 100)

        // prepare is not called here, so this first frame alone must find the missing symbol,
        // report it and draw nothing.
        renderer.onDrawFrame(gl)
        ShadowLooper.idleMainLooper()

        assertEquals(0, count("glDrawArrays"))
        // No texture failed: the report names only the movie and the library's one symbol.
        assertEquals(Triple("wave", emptyMap<String, FlumpTexture>(), listOf("hand")), listener.invalid)
        assertEquals(1, listener.completions)
        assertTrue(!view.hasAnimation())
    }
}
