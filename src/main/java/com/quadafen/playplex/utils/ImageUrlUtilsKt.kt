/*
 * Appends width, height, crop and quality query parameters to an image URL; all four keys are
 * always passed, with null for arguments left out.
 */
package com.quadafen.playplex.utils

import com.sybenia.shared.network.util.UrlFormatter

fun String.appendImageQueryParams(width: Int? = null, height: Int? = null, crop: Boolean? = null, quality: Float? = null): String =
        UrlFormatter.appendOptionalParams(
                this,
                mapOf("width" to width, "height" to height, "crop" to crop, "quality" to quality)
        )
