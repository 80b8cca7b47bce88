/*
 * Checks FlumpAnimationCache on a real directory: which subdirectories count as animations, the
 * remote index and title markers, pruning and deletion, and the copies handed back for sounds and
 * images. Each animation is a directory named by its id under root, while temporary sound copies
 * sit directly in root as plain files. The storeLibrary helper writes the minimal library and
 * atlas that FlumpAnimationPlaybackTest also uses.
 */
package com.obvitro.olmec.media.flump.managing

import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.obvitro.olmec.file.FileCache
import com.obvitro.olmec.file.FileUtils
import com.obvitro.olmec.media.flump.models.FlumpAnimation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FlumpAnimationCacheTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var root: File
    private lateinit var cache: FlumpAnimationCache

    @Before
    fun setUp() {
        val fileUtils = FileUtils()
        // A fresh flump_cache directory inside the rule's temporary folder, which is removed after
        // each test.
        root = File(folder.root, "flump_cache")
        cache = FlumpAnimationCache(
            RuntimeEnvironment.getApplication(), fileUtils, FileCache(fileUtils, root)
        )
    }

    private fun storeLibrary(id: String) {
        val json = JsonParser().parse(FlumpAnimationPlaybackTest.MINIMAL_JSON).asJsonObject
        cache.storeLibrary(id, FlumpJsonLoader().loadLibrary(json))
        cache.storeAtlas(id, "a.png", ByteArrayInputStream(FlumpAnimationPlaybackTest.atlasPng()))
    }

    @Test
    fun onlyDirectoriesWithALibraryCountAsCachedAnimations() {
        storeLibrary("complete")
        // partial gets an atlas but no library, so it has a directory and yet is not an animation.
        cache.storeAtlas("partial", "a.png", ByteArrayInputStream(byteArrayOf(1)))
        cache.createTempSoundFile("complete", ByteArrayInputStream(byteArrayOf(2)))

        // ids lists only complete; both the temp sound file in root and the library-less partial
        // are left out.
        assertEquals(listOf("complete"), cache.ids)
        assertTrue(cache.contains("complete"))
        assertFalse(cache.contains("partial"))
        assertNull(cache.getAnimation("partial"))
        assertEquals("m", cache.getAnimation("complete")!!.library.movies.keys.single())
    }

    @Test
    fun remoteIndexAndTitleMarkersReplaceTheirOldValue() {
        storeLibrary("a")
        storeLibrary("b")
        cache.storeRemoteIndex("a", 5)
        // The third argument names the value being replaced, so 5 gives way to 7; the title
        // markers work the same way.
        cache.storeRemoteIndex("a", 7, 5)
        cache.storeTitle("a", "First")
        cache.storeTitle("a", "Second", "First")

        assertEquals(7, cache.getRemoteIndex("a"))
        assertEquals("Second", cache.getAnimationTitle("a"))
        // b has neither marker, so the maps leave it out.
        assertEquals(mapOf("a" to 7), cache.getIdsToRemoteIndicesMap(listOf("a", "b")))
        assertEquals(mapOf("a" to "Second"), cache.getIdsToTitleMap(listOf("a", "b")))

        // A new index stored without naming the old one leaves two markers: no usable index.
        cache.storeRemoteIndex("a", 9)
        assertEquals(FlumpAnimationCache.NO_REMOTE_INDEX, cache.getRemoteIndex("a"))
    }

    @Test
    fun pruneDeletesEveryAnimationNotKeptAndReportsIt() {
        storeLibrary("keep")
        storeLibrary("old")
        cache.storeSound("old", ByteArrayInputStream(byteArrayOf(3)))
        val tempSound = cache.createTempSoundFile("keep", ByteArrayInputStream(byteArrayOf(4)))

        // Ids in the keep list survive, while old is deleted along with its sound and returned.
        // Listing the temp sound's name changes nothing, because it is a file and not an
        // animation.
        assertEquals(listOf("old"), cache.prune(listOf("keep", tempSound.name)))
        assertFalse(File(root, "old").exists())
        assertTrue(cache.contains("keep"))

        // A plain file is never deleted as an animation.
        assertEquals(emptyList<String>(), cache.prune(listOf("keep")))
        assertTrue(tempSound.exists())
        // delete returns false for a plain file and true for an animation directory.
        assertFalse(cache.delete(tempSound.name))
        assertTrue(cache.delete("keep"))
        assertEquals(emptyList<String>(), cache.ids)
    }

    @Test
    fun storedSoundAndImageComeBackAsCopies() {
        storeLibrary("a")
        cache.storeSound("a", ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        val small = FlumpAnimation.Asset("small.png", "1:1", 10, 10)
        val large = FlumpAnimation.Asset("large.png", "2:1", 200, 100)
        cache.storeImage("a", FlumpAnimation.Image("img", mutableListOf(small, large)))

        val animation = cache.getAnimation("a")!!
        val sound = animation.tempSoundFile
        // tempSoundFile is a fresh copy in root holding the stored bytes, not the stored sound
        // file itself.
        assertEquals(root, sound.parentFile)
        assertArrayEquals(byteArrayOf(7, 8, 9), sound.readBytes())
        assertTrue(sound != cache.getSoundFile("a"))

        val image = cache.getAnimationImageInfo("a").remoteImage
        // Of the 10x10 "1:1" asset and the 200x100 "2:1" asset, only large.png comes back.
        assertEquals(listOf("large.png"), image.assets.map { it.path })
        // An id with no stored image gives a null remoteImage rather than an error.
        assertNull(cache.getAnimationImageInfo("b").remoteImage)
    }
}
