/*
 * Feed URL pattern parsed by exact enum name: createFrom falls back to OG for null or unknown
 * input, and createOrNull returns null instead.
 */
package com.quadafen.playplex.settings.dev

enum class FeedUrlPattern {
    OG,
    AEM;

    companion object {

        @JvmStatic
        fun createFrom(value: String?): FeedUrlPattern {
            return createOrNull(value) ?: OG
        }

        @JvmStatic
        fun createOrNull(value: String?): FeedUrlPattern? {
            return values().firstOrNull { it.name == value }
        }
    }
}
