/*
 * Builds the Flump dependencies as singletons. FileUtils feeds both FileCache and
 * FlumpAnimationCache, the animation cache feeds FlumpAnimationBundle, and FlumpAnimationPlayer is
 * built from a FlumpDataManager that the graph provides.
 */
package com.obvitro.olmec.media.flump

import android.content.Context
import com.obvitro.olmec.file.FileCache
import com.obvitro.olmec.file.FileUtils
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer
import com.obvitro.olmec.media.flump.managing.FlumpDataManager
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton

/**
 * Dagger module providing the Flump animation player, file cache, animation cache and animation bundle.
 */
@Module
class FlumpModule {

    /**
     * Each JvmName fixes the mangled JVM name of an internal method, so generated Dagger code
     * outside the module can still call it.
     */
    @Provides
    @Singleton
    @JvmName("provideFlumpAnimationPlayer\$neutron_flump_release")
    internal fun provideFlumpAnimationPlayer(flumpDataManager: FlumpDataManager) =
            FlumpAnimationPlayer(
                    flumpDataManager
            )

    @Provides
    @Singleton
    @JvmName("provideFileUtils\$neutron_flump_release")
    internal fun provideFileUtils(): FileUtils =
            FileUtils()

    /**
     * Files are kept in a flump_cache folder under the app's external cache dir. That dir can be
     * null when external storage is unavailable; File then uses the folder name alone.
     */
    @Provides
    @Singleton
    @JvmName("provideFileCache\$neutron_flump_release")
    internal fun provideFileCache(context: Context, fileUtils: FileUtils): FileCache =
            FileCache(fileUtils, File(context.externalCacheDir, "flump_cache"))

    /**
     * Receives the same FileUtils and FileCache singletons that the other providers use.
     */
    @Provides
    @Singleton
    @JvmName("provideFlumpAnimationCache\$neutron_flump_release")
    internal fun provideFlumpAnimationCache(
            context: Context,
            fileUtils: FileUtils,
            fileCache: FileCache): FlumpAnimationCache =
            FlumpAnimationCache(context, fileUtils, fileCache)

    @Provides
    @Singleton
    @JvmName("provideFlumpAnimationBundle\$neutron_flump_release")
    internal fun provideFlumpAnimationBundle(context: Context, flumpAnimationCache: FlumpAnimationCache): FlumpAnimationBundle =
            FlumpAnimationBundle(context, flumpAnimationCache)
}
