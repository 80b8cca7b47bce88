@file:JvmName("URIUtils")

package com.sybenia.shared.network.util

import java.net.URI

val URI?.isWebUri: Boolean
    get() {
        return isHttpUri || isHttpsUri
    }

val URI?.isHttpUri: Boolean
    get() = this?.scheme == "http"

val URI?.isHttpsUri: Boolean
    get() = this?.scheme == "https"

/**
 * A null receiver yields null, and an empty key returns the URI unchanged. The value is not
 * encoded here.
 */
fun URI?.appendQueryParameter(key: String, value: String): URI? {
    return this?.run {
        val query = when {
            key.isEmpty() -> this.query
            this.query.isNullOrEmpty() -> "$key=$value"
            else -> "${this.query}&$key=$value"
        }
        URI(scheme, authority, path, query, fragment)
    }
}

/**
 * Returns path as a list of path parts
 */
val URI?.pathList: List<String>
    get() {
        // For example, "/a//b/" gives [a, b]; the empty pieces from leading, doubled and trailing
        // slashes are dropped.
        return this?.path?.takeIf { it.isNotEmpty() }?.split('/')?.filter { it.isNotEmpty() } ?: listOf()
    }

val URI?.queryMap: Map<String, String>
    get() {
        return this?.query?.takeIf { it.isNotEmpty() }?.split("&")?.map {
            // "a=b=c" splits into three parts, so the whole piece "a=b=c" maps to "". With
            // duplicate keys, toMap keeps the last.
            with(it.split("=")) {
                // If there's no value, map the key to an empty string value.
                if (size == 2)
                    get(0) to get(1)
                else
                    it to ""
            }
        }?.toMap() ?: mapOf()
    }
