/*
 * Holds the app's market state: initialize picks a region from a country code, while the detected
 * country, the chosen country and the region, feed and brand settings stay writable.
 */
package com.quadafen.playplex.config

/**
 * The brand and region the app runs as, picked from the user's country.
 */
interface BrandAndCountry {
    val region: String
    val email: String
    var regionConfig: RegionConfig
    var feedsConfig: FeedsConfig
    var configFeedBrand: String
    var configTveBrand: String

    /**
     * The country the country-detection endpoint reported.
     */
    var geoCountryCode: String

    /**
     * The country the app runs for.
     */
    var countryCode: String

    /**
     * Selects the region of the given country; throws UnsupportedMarketException when there is none.
     */
    fun initialize(countryCode: String)
}
