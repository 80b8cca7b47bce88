/*
 * OkHttp-backed GlideUrl loader that picks one of two clients for each request.
 */
package com.ralleria.android.neutron.core.glide

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.sybenia.shared.android.glide.integrationapi.HAS_ERROR_DRAWABLE

import java.io.InputStream

import okhttp3.Call

/**
 * The superclass gets only the short client, but buildLoadData is overridden, so the choice
 * between clients is made here.
 */
internal class NeutronGlideOkHttpLoader(
    private val shortTimeoutClient: Call.Factory,
    private val longTimeoutClient: Call.Factory
) : OkHttpUrlLoader(shortTimeoutClient) {
    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // Requests with an error drawable fall back sooner, so they use the short timeout
        val clientToUse = if (options.get(HAS_ERROR_DRAWABLE) == true) shortTimeoutClient else longTimeoutClient
        // An unset or false HAS_ERROR_DRAWABLE option selects the long-timeout client; only an
        // explicit true selects the short one.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(clientToUse, model))
    }
}
