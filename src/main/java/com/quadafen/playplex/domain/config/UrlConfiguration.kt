/*
 * Read-only string values. The placeholders of urlPattern are replaced by these fields and by the
 * brace-keyed entries of additionalParams.
 */
package com.quadafen.playplex.domain.config

/**
 * The values the configuration feed URL and the country endpoint are built from.
 */
interface UrlConfiguration {
    /**
     * The URL with "{placeholders}" that AppConfigurationUrlBuilder fills in.
     */
    val urlPattern: String
    val baseUrl: String
    val version: String
    val appVersion: String
    val brand: String
    val platform: String
    val region: String
    val countryEndpoint: String

    /**
     * Further placeholder values, keyed by the placeholder with its braces ("{store}").
     */
    val additionalParams: Map<String, String>
}
