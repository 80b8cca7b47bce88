/*
 * String helpers for parsing URIs, appending paging and authorization query parameters, falling
 * back on empty values and URL-encoding. Parse failures are logged and replaced with an empty URI.
 */
package com.quadafen.playplex.utils

import android.net.Uri

import com.sybenia.shared.network.util.isWebUri
import com.sybenia.shared.network.util.UrlFormatter

import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

import timber.log.Timber

fun String?.isWebUri() = this?.toURI().isWebUri

fun String.toURI(): URI {
    return try {
        URI(this)
    } catch (ex: URISyntaxException) {
        Timber.e(ex, "Failed to parse given string to URI")
        // An unparsable string, e.g. one containing a space, yields URI("") instead of throwing.
        URI("")
    }
}

/**
 * Null becomes the empty string before parsing.
 */
fun String?.toUri(): Uri = Uri.parse(this.orEmpty())

fun String.addPageNumberUrlParam(pageNumber: Int?) =
        UrlFormatter.appendOptionalParam(this, "pageNumber", pageNumber)

/**
 * The value of the argument pageNumber is sent under the key "pageSize".
 */
fun String.addPageSizeUrlParam(pageNumber: Int?) =
        UrlFormatter.appendOptionalParam(this, "pageSize", pageNumber)

fun String.addIsAuthorizedParam(isAuthorized: Boolean) =
        UrlFormatter.appendRequiredParam(this, "isAuthorized", isAuthorized)

/**
 * Returns fallbackValue for both null and ""; a blank string such as " " is kept.
 */
fun String?.orIfEmpty(fallbackValue: String) = if (!this.isNullOrEmpty()) this else fallbackValue

/**
 * Uses form encoding, so spaces become "+" rather than "%20".
 */
fun String.toUrlEncode(): String {
    return URLEncoder.encode(this, "utf-8")
}
