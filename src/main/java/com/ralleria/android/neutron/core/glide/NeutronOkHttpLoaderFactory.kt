/*
 * Factory that Glide calls to create NeutronGlideOkHttpLoader.
 */
package com.ralleria.android.neutron.core.glide

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

import okhttp3.Call

class NeutronOkHttpLoaderFactory(
    private val shortTimeoutClient: Call.Factory,
    private val longTimeoutClient: Call.Factory
) : OkHttpUrlLoader.Factory(shortTimeoutClient) {
    /**
     * Overridden so that each build returns a loader holding both clients, not the superclass
     * loader built on the short client alone.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return NeutronGlideOkHttpLoader(shortTimeoutClient, longTimeoutClient)
    }
}
