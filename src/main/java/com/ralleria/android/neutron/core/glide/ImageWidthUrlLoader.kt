/*
 * Glide model loader that turns a RemoteImage into a URL sized to the target width, then fetches
 * it through the wrapped GlideUrl loader; the base class caches resolved URLs in the ModelCache.
 */
package com.ralleria.android.neutron.core.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.sybenia.shared.android.glide.integrationapi.RemoteImage

import java.io.InputStream

class ImageWidthUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<RemoteImage, GlideUrl>
) : BaseGlideUrlLoader<RemoteImage>(concreteLoader, modelCache) {

    /**
     * The target width replaces the model's own width, while the height keeps the model's value;
     * e.g. a 540-pixel target builds a URL with width 540. A null model gives null.
     */
    override fun getUrl(model: RemoteImage?, width: Int, height: Int, options: Options?): String? {
        return model?.copy(width = width)?.buildUrl()
    }

    /**
     * Invalid models are declined, so Glide tries other loaders for them.
     */
    override fun handles(model: RemoteImage): Boolean {
        return model.isValid()
    }
}
