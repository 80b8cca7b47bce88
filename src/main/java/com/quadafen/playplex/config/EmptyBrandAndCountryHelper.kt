/*
 * A BrandAndCountry whose values are all empty strings or EMPTY configs. Each property is a plain
 * field with no persistence, and initialize ignores its argument, so it never rejects a country.
 */
package com.quadafen.playplex.config

class EmptyBrandAndCountryHelper : BrandAndCountry {
    override val region: String = ""
    override val email: String = ""
    override var regionConfig: RegionConfig = RegionConfig.EMPTY
    override var feedsConfig: FeedsConfig = FeedsConfig.EMPTY
    override var configFeedBrand: String = ""
    override var configTveBrand: String = ""
    override var geoCountryCode: String = ""
    override var countryCode: String = ""

    override fun initialize(countryCode: String) {
        // Nothing to set up for the empty configuration.
    }
}
