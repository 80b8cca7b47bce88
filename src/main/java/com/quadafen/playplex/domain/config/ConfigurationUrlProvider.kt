/*
 * Turns the injected UrlConfiguration into the configuration request URL through
 * AppConfigurationUrlBuilder, and returns the country endpoint unchanged.
 */
package com.quadafen.playplex.domain.config

import javax.inject.Inject

/**
 * Provide url and country url to get info about application config.
 */
class ConfigurationUrlProvider @Inject constructor(
    private val configuration: UrlConfiguration,
) {

    fun getConfigurationUrl(): String {
        val pattern = configuration.urlPattern
        val baseUrl = configuration.baseUrl
        val apiVersion = configuration.version
        val appVersion = configuration.appVersion
        val brand = configuration.brand
        val platform = configuration.platform
        // Region is lowercased before substitution, so "US" becomes "us".
        val region = configuration.region.toLowerCase()
        val params = configuration.additionalParams
        // Arguments are positional in the builder's order (brand before region, API version before
        // platform), so reordering either list would silently swap values.
        return AppConfigurationUrlBuilder(pattern, baseUrl, brand, region, apiVersion, platform, appVersion, params).build()
    }

    fun getCountryUrl(): String {
        return configuration.countryEndpoint
    }
}
