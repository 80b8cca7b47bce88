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
 * encoded here. The URI's own parts are kept as they are.
 */
fun URI?.appendQueryParameter(key: String, value: String): URI? {
    return this?.run {
        val parameter = URI(null, null, null, "$key=$value", null).rawQuery
        val query = when {
            key.isEmpty() -> this.rawQuery
            this.rawQuery.isNullOrEmpty() -> parameter
            else -> "${this.rawQuery}&$parameter"
        }
        URI(toString().substringBefore('#').substringBefore('?') + (query?.let { "?$it" } ?: "") + (rawFragment?.let { "#$it" } ?: ""))
    }
}

/**
 * Returns path as a list of path parts
 */
val URI?.pathList: List<String>
    get() {
        // For example, "/a//b/" gives [a, b]; the empty pieces from leading, doubled and trailing
        // slashes are dropped. Each part is decoded after the split.
        return this?.rawPath?.takeIf { it.isNotEmpty() }?.split('/')?.filter { it.isNotEmpty() }?.map { it.decoded() } ?: listOf()
    }

val URI?.queryMap: Map<String, String>
    get() {
        return this?.rawQuery?.takeIf { it.isNotEmpty() }?.split("&")?.map {
            // "a=b=c" splits into three parts, so the whole piece "a=b=c" maps to "". With
            // duplicate keys, toMap keeps the last. Each part is decoded after the split.
            with(it.split("=").map { part -> part.decoded() }) {
                // If there's no value, map the key to an empty string value.
                if (size == 2)
                    get(0) to get(1)
                else
                    it.decoded() to ""
            }
        }?.toMap() ?: mapOf()
    }

/** A raw URI part with its %XX escapes decoded, as URI decodes its own parts ("+" stays). */
private fun String.decoded(): String = URI("?$this").query
