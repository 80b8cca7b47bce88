/*
 * Fills a URL pattern's brace placeholders with configuration values, and then applies the
 * additional parameter map. Named values are substituted first, so a placeholder that appears
 * inside an earlier inserted value is also replaced by a later step.
 */
package com.quadafen.playplex.domain.config

import com.sybenia.shared.core.replace

/**
 * Build URL for add app configuration.
 */
class AppConfigurationUrlBuilder(
    private val urlPattern: String,
    private val baseUrl: String = "",
    private val brand: String = "",
    private val region: String = "",
    private val apiVersion: String = "",
    private val platform: String = "",
    private val appVersion: String = "",
    private val additionalParams: Map<String, String> = emptyMap(),
) {
    fun build(): String {
        // Each step replaces every occurrence of its placeholder, and an omitted value defaults to
        // empty, which erases that placeholder; for example, "{baseUrl}/{brand}/{region}" with
        // baseUrl "host", brand "b" and region "us" gives "host/b/us".
        return urlPattern
            .replace(PARAM_BASE_URL, baseUrl)
            .replace(PARAM_BRAND, brand)
            .replace(PARAM_API_VERSION, apiVersion)
            .replace(PARAM_APP_VERSION, appVersion)
            .replace(PARAM_PLATFORM, platform)
            .replace(PARAM_REGION, region)
            .replace(additionalParams)
    }

    /**
     * {version} receives the app version, while {api} receives the API version.
     */
    private companion object {
        const val PARAM_BASE_URL = "{baseUrl}"
        const val PARAM_BRAND = "{brand}"
        const val PARAM_APP_VERSION = "{version}"
        const val PARAM_API_VERSION = "{api}"
        const val PARAM_PLATFORM = "{platform}"
        const val PARAM_REGION = "{region}"
    }
}
