/*
 * Builds Glide load data for any PinnedUrl by wrapping an HttpUrlFetcher in PinnedDataFetcher, so
 * the shared repository is checked before the network.
 */
package com.ralleria.android.neutron.core.glide.pinned

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader

import java.io.InputStream

class PinnedModelLoader(private val repository: PersistentRepository) : ModelLoader<PinnedUrl, InputStream> {

    override fun buildLoadData(model: PinnedUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // 2500 is the HttpUrlFetcher timeout in milliseconds. The same model serves as the
        // GlideUrl to fetch and as the load's cache Key.
        val wrapped = HttpUrlFetcher(model as GlideUrl, 2500)
        return ModelLoader.LoadData(model as Key, PinnedDataFetcher(wrapped, model, repository))
    }

    /**
     * Always true, so every PinnedUrl model goes through this loader.
     */
    override fun handles(model: PinnedUrl): Boolean = true
}
