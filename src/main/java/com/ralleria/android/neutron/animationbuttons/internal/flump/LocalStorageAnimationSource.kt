/*
 * Serves animations stored under the app's animation-buttons directory, using
 * AnimationsDirectories for every path and DensityProvider to choose the image. Ids are the names
 * of the root directory's entries, read fresh on each call. Library JSON is parsed with Gson plus
 * FlumpLibraryDeserializer, atlases and sounds are opened as files, and titles are simply the ids.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump

import com.google.gson.GsonBuilder
import com.obvitro.olmec.media.flump.managing.FlumpAnimationSource
import com.obvitro.olmec.media.flump.managing.FlumpLibraryDeserializer
import com.obvitro.olmec.media.flump.models.FlumpAnimation
import com.obvitro.olmec.media.flump.models.FlumpLibrary
import com.obvitro.olmec.media.flump.models.FlumpLoadException
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.File
import javax.inject.Inject

class LocalStorageAnimationSource @Inject constructor(
    densityProvider: DensityProvider,
    private val animationsDirectories: AnimationsDirectories
) : FlumpAnimationSource() {

    private val densityName: String = densityProvider.densityName

    private fun getBundledAnimationsIds(): List<String> {
        // list() returns null when the root is missing or not a directory, and runCatching
        // swallows any exception thrown. Both cases end as an empty list rather than an error.
        return runCatching { animationsDirectories.rootAnimationsDirectory.list()?.toList() }
            .getOrNull().orEmpty()
    }

    override fun getIds(): List<String> {
        return getBundledAnimationsIds()
    }

    override fun contains(animationId: String): Boolean {
        return getBundledAnimationsIds().contains(animationId)
    }

    override fun loadFlumpLibrary(animationId: String): FlumpLibrary {
        return try {
            // An IOException, including one from a missing library.json, is rethrown as
            // FlumpLoadException. use closes the reader either way.
            animationsDirectories.libraryFile(animationId).bufferedReader().use { parseJsonToFlumpLibrary(it) }
        } catch (e: IOException) {
            throw FlumpLoadException(e)
        }
    }

    override fun createTempSoundFile(animationId: String): File {
        return animationsDirectories.createAndGetSoundCacheFile(animationId)
    }

    override fun getAnimationImageInfo(animationId: String): FlumpAnimation.ImageInfo {

        val imagePath = getImagePath(animationId)
        // The local image is described only by its path; the other Asset and Image fields are left
        // empty or zero.
        val fileAsset = FlumpAnimation.Asset(imagePath, "", 0, 0)
        val image = FlumpAnimation.Image("", listOf(fileAsset))

        return FlumpAnimation.ImageInfo.createLocal(image)
    }

    override fun getIdsToTitleMap(ids: List<String>): Map<String, String> {
        // Each id maps to itself, and duplicate ids collapse into one entry.
        return ids.map { it to it }.toMap()
    }

    override fun getAnimationTitle(animationId: String) = animationId

    override fun getAtlasInputStream(animationId: String, atlasName: String): InputStream {
        return animationsDirectories.atlasFile(animationId, atlasName).inputStream()
    }

    fun getImagePath(animationId: String): String {
        return animationsDirectories.imageFilePath(animationId, densityName)
    }

    private fun parseJsonToFlumpLibrary(reader: Reader): FlumpLibrary {
        val gson = GsonBuilder()
            .registerTypeAdapter(FlumpLibrary::class.java, FlumpLibraryDeserializer())
            .create()

        return gson.fromJson(reader, FlumpLibrary::class.java)
    }
}
