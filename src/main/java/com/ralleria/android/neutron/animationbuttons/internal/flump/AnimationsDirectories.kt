/*
 * Maps an animation id to files under filesDir/animation-buttons/<id>/package: the library JSON,
 * the sound, the atlases and the density-specific image. Every getter builds its path from the
 * same flumpDir string, so they all agree on this layout, and none of them checks that the file
 * exists. Only createAndGetSoundCacheFile touches the disk, copying the packaged sound into the
 * cache directory.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump

import android.content.Context
import com.obvitro.olmec.file.FileUtils
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject

private const val IMAGE_FILE_PNG_EXT = ".png"
private const val IMAGE_FILE_WEBP_EXT = ".webp"
private const val IMAGES_DIR_NAME = "images"
private const val SOUND_FILE_NAME = "sound.mp3"
private const val LIBRARY_FILE_NAME = "library.json"
private const val FLUMP_DIR_NAME = "animation-buttons"

internal val DIR_SEPARATOR = File.separator

class AnimationsDirectories @Inject constructor(
    context: Context,
    private val fileUtils: FileUtils
) {
    private val filesDir = context.filesDir
    private val cacheDir: File = context.cacheDir
    /**
     * String form of rootAnimationsDirectory, used by the path builders that return plain strings
     * rather than File objects.
     */
    private val flumpDir = filesDir.toString() + DIR_SEPARATOR + FLUMP_DIR_NAME
    val rootAnimationsDirectory = File(filesDir, FLUMP_DIR_NAME)

    private fun animationPackagePath(animationId: String): String {
        return flumpDir + DIR_SEPARATOR + animationId + DIR_SEPARATOR + "package"
    }

    fun libraryFile(animationId: String): File {
        return File(animationPackagePath(animationId), LIBRARY_FILE_NAME)
    }

    fun soundFile(animationId: String): File {
        return File(animationPackagePath(animationId), SOUND_FILE_NAME)
    }

    /**
     * Opens the packaged sound and hands the stream to fileUtils.storeFile under cacheDir as
     * "<id>_sound.mp3", which keeps the cached copies of different ids apart. use closes the
     * stream once storing ends. A missing sound file makes FileInputStream throw
     * FileNotFoundException.
     */
    fun createAndGetSoundCacheFile(animationId: String): File {
        return FileInputStream(soundFile(animationId)).use { soundInputStream ->
            fileUtils.storeFile(cacheDir, animationId + "_" + SOUND_FILE_NAME, soundInputStream)
        }
    }

    fun atlasFile(animationId: String, atlasName: String): File {
        return File(animationPackagePath(animationId), atlasName)
    }

    fun imagesDirectory(animationId: String): File {
        return File(animationPackagePath(animationId), IMAGES_DIR_NAME)
    }

    // Prefers the webp image for the density when present, otherwise falls back to png
    fun imageFilePath(animationId: String, densityName: String): String {
        val webpImage = densityName + IMAGE_FILE_WEBP_EXT

        // listFiles returns null when the images directory is missing or unreadable, and that case
        // takes the png branch. For example, density "xhdpi" with no xhdpi.webp gives
        // .../package/images/xhdpi.png.
        return if (imagesDirectory(animationId).listFiles()?.map { it.name }?.contains(webpImage) == true) {
            pathForAnimation(IMAGES_DIR_NAME + DIR_SEPARATOR + webpImage, animationId)
        } else {
            pathForAnimation(IMAGES_DIR_NAME + DIR_SEPARATOR + densityName + IMAGE_FILE_PNG_EXT, animationId)
        }
    }

    private fun pathForAnimation(relativePath: String, animationId: String): String {
        return flumpDir + 
            DIR_SEPARATOR + 
            animationId + 
            DIR_SEPARATOR + 
            "package" + 
            DIR_SEPARATOR + 
            relativePath
    }
}
