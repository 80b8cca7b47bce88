/*
 * Creates a single disk repository per factory instance and passes it to every loader that build
 * returns, so those loaders share one pinned cache.
 */
package com.ralleria.android.neutron.core.glide.pinned

import android.content.Context

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.File
import java.io.InputStream

class PinnedModelLoaderFactory(context: Context) : ModelLoaderFactory<PinnedUrl, InputStream> {

    /**
     * The pinned_images folder sits under the app's external files directory. It falls back to
     * internal files when getExternalFilesDir returns null because shared storage is unavailable.
     */
    private val repository: PersistentRepository = DiskPersistentRepository(
        File((context.getExternalFilesDir(null) ?: context.filesDir), "pinned_images")
    )

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PinnedUrl, InputStream> = PinnedModelLoader(repository)

    override fun teardown() = Unit
}
