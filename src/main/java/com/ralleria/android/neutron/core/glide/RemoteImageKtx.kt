/*
 * Builds an image URL from a RemoteImage's fields.
 */
package com.ralleria.android.neutron.core.glide

import com.sybenia.shared.android.glide.integrationapi.RemoteImage
import com.quadafen.playplex.utils.appendImageQueryParams

fun RemoteImage.buildUrl(): String =
    baseUrl.takeUnless { it.isNullOrEmpty() }?.let {
        assertParameters()
        it.appendImageQueryParams(width, height, crop, quality)
    } ?: ""

/**
 * Null fields pass; a non-null width, height or quality of zero or less throws
 * IllegalArgumentException, e.g. width 0.
 */
private fun RemoteImage.assertParameters() {
    require(width?.let { it > 0 } ?: true)
    require(height?.let { it > 0 } ?: true)
    require(quality?.let { it > 0f } ?: true)
}
