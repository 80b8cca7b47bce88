/*
 * Follows a Flump animation from storage to screen: a bundle written into FlumpAnimationCache is
 * read back as a library with atlas bitmaps, then played by FlumpAnimationPlayer into a
 * FlumpAnimationView. OneShotDataManager stands in for the data manager, so each test decides when
 * a requested animation arrives. That exposes the player's request rules: one pending request at a
 * time, cancel on stop, and no request while the view holds an animation. The companion's JSON and
 * PNG fixtures are shared with FlumpAnimationCacheTest.
 */
package com.obvitro.olmec.media.flump.managing

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.obvitro.olmec.file.FileCache
import com.obvitro.olmec.file.FileUtils
import com.obvitro.olmec.media.flump.models.FlumpAnimation
import com.obvitro.olmec.media.flump.models.FlumpLibrary
import com.obvitro.olmec.media.flump.models.FlumpLoadException
import com.obvitro.olmec.media.flump.models.FlumpTexture
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView
import com.obvitro.olmec.media.flump.ui.Texture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class FlumpAnimationPlaybackTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so the application is looked up each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun newCache(): FlumpAnimationCache {
        val fileUtils = FileUtils()
        // TemporaryFolder.newFolder fails when the folder already exists, so each test may call
        // this only once.
        return FlumpAnimationCache(context, fileUtils, FileCache(fileUtils, folder.newFolder("flump_cache")))
    }

    /** Writes library, atlas PNG and title of one animation the way the downloader does. */
    private fun FlumpAnimationCache.storeBundle(id: String) {
        storeLibrary(id, FlumpJsonLoader().loadLibrary(JsonParser().parse(LIBRARY_JSON).asJsonObject))
        storeAtlas(id, "atlas0.png", ByteArrayInputStream(atlasPng()))
        // The title is stored together with the files, so getAnimationTitle has a value to check.
        storeTitle(id, "Waving hand")
    }

    @Test
    fun storedBundleLoadsAndPlaysInTheView() {
        val cache = newCache()
        cache.storeBundle("wave")

        val animation = cache.getAnimation("wave")!!
        val library = animation.library
        // The frameRate of 30 is read as given in LIBRARY_JSON rather than falling back to the
        // default.
        assertEquals(30, library.frameRate)
        assertEquals(listOf("atlas0.png"), library.atlases)
        val keyframes = library.movies["wave"]!!.layers.single().keyframes
        assertEquals(listOf(0, 10), keyframes.map { it.index })
        assertEquals(5f, keyframes[0].loc.x)
        assertEquals(2f, keyframes[1].scale.y)
        val hand = library.textures["hand"]!!
        // rect [2, 4, 8, 6] is x, y, width, height, so right = 2 + 8 = 10 and bottom = 4 + 6 = 10.
        assertEquals(android.graphics.Rect(2, 4, 10, 10), hand.rect)
        // Both sizes come from the 16x16 PNG that atlasPng builds.
        assertEquals(16, animation.atlasBitmaps["atlas0.png"]!!.width)
        assertEquals(16f, animation.atlasTextures["atlas0.png"]!!.textureWidth)
        // No sound was stored, so there is no temp sound file.
        assertNull(animation.tempSoundFile)
        assertEquals("Waving hand", cache.getAnimationTitle("wave"))

        val manager = OneShotDataManager { cache.getAnimation(it) }
        val view = FlumpAnimationView(context)
        val listener = RecordingListener()
        val player = FlumpAnimationPlayer(manager)
        player.setup(view, listener)

        // setup hides the view until an animation is delivered.
        assertEquals(View.INVISIBLE, view.visibility)
        player.playAnimation("wave")
        // playAnimation alone shows nothing; the view is filled only once the manager delivers.
        manager.deliver()
        assertTrue(view.hasAnimation())
        assertEquals(View.VISIBLE, view.visibility)

        player.stopPlaying()
        assertFalse(view.hasAnimation())
        assertEquals(View.INVISIBLE, view.visibility)
        // Stopping does not count as completion, so the listener hears nothing.
        assertEquals(0, listener.completions)
    }

    @Test
    fun playerAsksOnceAtATimeAndStopCancelsThePendingRequest() {
        val cache = newCache()
        cache.storeBundle("wave")
        val manager = OneShotDataManager { cache.getAnimation(it) }
        val view = FlumpAnimationView(context)
        val player = FlumpAnimationPlayer(manager)
        player.setup(view, RecordingListener())

        // A second request while one is pending is dropped.
        player.playAnimation("wave")
        player.playAnimation("other")
        // other never reaches the manager, because the wave request is still pending.
        assertEquals(listOf("wave"), manager.requested)

        // Stopping cancels it, and the next play asks again.
        player.stopPlaying()
        // stopPlaying calls cancel on the Retrieval that was returned for the pending request.
        assertTrue(manager.lastRetrieval!!.cancelled)
        player.playAnimation("wave")
        assertEquals(listOf("wave", "wave"), manager.requested)

        // While the view holds an animation, play asks nothing.
        manager.deliver()
        // After delivery the view holds wave, so playing again makes no new request and requested
        // stays at two.
        player.playAnimation("wave")
        assertEquals(2, manager.requested.size)
    }

    @Test
    fun missingAnimationCompletesAtOnce() {
        // Each call builds an empty cache, so load returns null for any id.
        val manager = OneShotDataManager { newCache().getAnimation(it) }
        val view = FlumpAnimationView(context)
        val listener = RecordingListener()
        val player = FlumpAnimationPlayer(manager)
        player.setup(view, listener)

        player.playAnimation("absent")
        manager.deliver()
        // Idled so that any completion posted to the main thread runs before the count is read.
        ShadowLooper.idleMainLooper()

        assertEquals(1, listener.completions)
        assertFalse(view.hasAnimation())
        // The finished request no longer blocks the next one.
        player.playAnimation("absent")
        assertEquals(2, manager.requested.size)
    }

    @Test
    fun libraryJsonRules() {
        val library = FlumpJsonLoader().loadLibrary(JsonParser().parse(MINIMAL_JSON).asJsonObject)
        // frameRate defaults to 24; a keyframe without values is unscaled, visible and tweened.
        assertEquals(24, library.frameRate)
        val keyframe = library.movies["m"]!!.layers.single().keyframes.single()
        assertEquals(1f, keyframe.scale.x)
        assertTrue(keyframe.isVisible)
        assertTrue(keyframe.isTweened)
        assertFalse(keyframe.hasLoc())
        assertEquals(1f, keyframe.alpha)
        // The same atlas named by two groups is listed once.
        assertEquals(listOf("a.png"), library.atlases)

        // Renaming rect leaves the texture without its required rect field.
        val broken = MINIMAL_JSON.replace("\"rect\"", "\"rectangle\"")
        try {
            FlumpJsonLoader().loadLibrary(JsonParser().parse(broken).asJsonObject)
            fail("a texture without rect must not load")
        } catch (expected: FlumpLoadException) {
        }
        // Through Gson the same broken input must surface as JsonParseException, the exception
        // type Gson's deserializers use, rather than as FlumpLoadException.
        val gson = GsonBuilder().registerTypeAdapter(FlumpLibrary::class.java, FlumpLibraryDeserializer()).create()
        try {
            gson.fromJson(broken, FlumpLibrary::class.java)
            fail("the deserializer must report the failure to Gson")
        } catch (expected: JsonParseException) {
        }
    }

    /**
     * Counts completions; any texture data error fails the test at once.
     */
    private class RecordingListener : FlumpAnimationView.OnAnimationRenderingListener {
        var completions = 0

        override fun onAnimationComplete() {
            completions++
        }

        override fun onInvalidTextureDataError(
            textureByResolution: Map<String, FlumpTexture>?, uploadedTextures: Map<String, Texture>?,
            failedTextures: Map<String, FlumpTexture>?, libraryId: String?, movieName: String?,
            availableSymbolIds: List<String>?
        ) {
            error("no texture data error expected")
        }
    }

    /** Hands out each requested animation when the test calls deliver(). */
    private class OneShotDataManager(private val load: (String) -> FlumpAnimation?) : FlumpDataManager {
        val requested = mutableListOf<String>()
        var lastRetrieval: TestRetrieval? = null
        /**
         * At most one request is held at a time; a new retrieveAnimation overwrites it.
         */
        private var pending: Pair<String, FlumpDataManager.AnimationRetrievalListener>? = null

        class TestRetrieval : FlumpDataManager.Retrieval {
            var cancelled = false
            override fun cancel() {
                cancelled = true
            }
        }

        /**
         * Requires a pending request, and clears it before calling back, so a request made inside
         * the callback is not wiped out afterwards.
         */
        fun deliver() {
            val (id, listener) = pending!!
            pending = null
            // Hands back the last Retrieval together with whatever load returns, null included.
            listener.onAnimationRetrieved(lastRetrieval, load(id))
        }

        override fun retrieveAnimation(id: String, ingestHint: FlumpDataManager.AnimationRetrievalListener): FlumpDataManager.Retrieval {
            requested += id
            pending = id to ingestHint
            return TestRetrieval().also { lastRetrieval = it }
        }

        /**
         * The player uses only retrieveAnimation, so any other call fails the test.
         */
        override fun updateAnimationData(configuration: FlumpConfiguration?) = error("not used by the player")
        override fun retrieveAnimationImageInfo(id: String?, ingestHint: FlumpDataManager.AnimationImageInfoRetrievalListener?) = error("not used by the player")
        override fun retrieveCachedAnimationIds(ingestHint: FlumpDataManager.CachedAnimationIdsListener?) = error("not used by the player")
        override fun clearAllFlumpData() = error("not used by the player")
        override fun cancelAllOngoingRetrievals() = error("not used by the player")
        override fun addAnimationUpdateListener(listener: FlumpDataManager.AnimationUpdateListener?) = error("not used by the player")
        override fun removeAnimationUpdateListener(listener: FlumpDataManager.AnimationUpdateListener?) = error("not used by the player")
    }

    companion object {
        /**
         * Two keyframes, the second with scale and ease, and one texture whose rect and 16x16
         * atlas set the sizes checked above.
         */
        const val LIBRARY_JSON = """
            {"md5": "abc", "frameRate": 30,
             "movies": [{"id": "wave", "layers": [{"name": "hand", "keyframes": [
                 {"index": 0, "duration": 10, "ref": "hand", "loc": [5, 6], "tweened": false},
                 {"index": 10, "duration": 5, "ref": "hand", "scale": [2, 2], "ease": -50}]}]}],
             "textureGroups": [{"scaleFactor": 1, "atlases": [{"file": "atlas0.png", "textures": [
                 {"symbol": "hand", "rect": [2, 4, 8, 6], "origin": [1, 1]}]}]}]}
        """

        /**
         * Leaves out frameRate and keyframe values to test the defaults, and names a.png in two
         * groups to test that atlases are listed once.
         */
        const val MINIMAL_JSON = """
            {"movies": [{"id": "m", "layers": [{"name": "l", "keyframes": [
                 {"index": 0, "duration": 1, "ref": "s"}]}]}],
             "textureGroups": [
                 {"atlases": [{"file": "a.png", "textures": [{"symbol": "s", "rect": [0, 0, 1, 1]}]}]},
                 {"atlases": [{"file": "a.png", "textures": []}]}]}
        """

        fun atlasPng(): ByteArray {
            // A 16x16 bitmap filled with red and encoded as PNG; its width is what the atlas
            // checks expect.
            val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.RED)
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            return out.toByteArray()
        }
    }
}
