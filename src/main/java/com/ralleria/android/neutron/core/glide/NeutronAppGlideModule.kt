/*
 * Registers loaders with Glide at startup. The PinnedUrl loader is prepended, so it is tried
 * before others for that model. The RemoteImage loader is appended and resolves through the
 * GlideUrl loader. The GlideUrl-to-InputStream loader is replaced by an OkHttp factory holding two
 * clients, so RemoteImage requests also end up on those clients.
 */
package com.ralleria.android.neutron.core.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.sybenia.shared.android.glide.integrationapi.RemoteImage
import com.ralleria.android.neutron.core.glide.pinned.PinnedModelLoaderFactory
import com.ralleria.android.neutron.core.glide.pinned.PinnedUrl
import com.ralleria.android.retrofit.HttpLogLevel
import com.ralleria.android.retrofit.NoCacheHttpClientFactory

import java.io.InputStream

class NeutronAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(
            PinnedUrl::class.java, InputStream::class.java,
            PinnedModelLoaderFactory(context)
        )
        // Glide calls build for each loader it needs, so each ImageWidthUrlLoader gets its own
        // ModelCache.
        registry.append(RemoteImage::class.java, InputStream::class.java, object : ModelLoaderFactory<RemoteImage, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<RemoteImage, InputStream> {
                // build runs when Glide needs a loader, after registration has finished, so this
                // lookup gets the factory installed by replace below.
                val concreteLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
                val modelCache = ModelCache<RemoteImage, GlideUrl>()
                return ImageWidthUrlLoader(concreteLoader, modelCache)
            }

            // Nothing to release: the cache and loader belong to each built loader.
            override fun teardown() {
            }
        })

        // 5-second call timeout, with body-level logging for debug builds.
        val shortOkHttpLoader = NoCacheHttpClientFactory(debugLogLevel = HttpLogLevel.BODY, callTimeoutMillis = 5000L)
            .createOkHttpClient(context)

        // Same settings as the short client, but with a 10-second call timeout.
        val longOkHttpLoader = NoCacheHttpClientFactory(debugLogLevel = HttpLogLevel.BODY, callTimeoutMillis = 10000L)
            .createOkHttpClient(context)

        // replace drops the loaders already registered for GlideUrl to InputStream, so every
        // GlideUrl fetch goes through these two clients.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            NeutronOkHttpLoaderFactory(shortOkHttpLoader, longOkHttpLoader)
        )
    }
}
