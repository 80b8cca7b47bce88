/*
 * Picks a region from BrandConfig by country code and exposes that region's feed settings.
 * initialize must run before region, email or the brand values mean anything, because until then
 * they come from the EMPTY configs. initialize first looks for a region that lists the code. If
 * none matches, it uses the first region, but only when the dev setting allows all countries;
 * otherwise it throws UnsupportedMarketException.
 */
package com.quadafen.playplex.config

import android.content.SharedPreferences

class BrandAndCountryHelper(
    private val preferences: SharedPreferences,
    private val brandConfig: BrandConfig,
    private val devSettings: BrandAndCountryDevSettings
) : BrandAndCountry {
    override var regionConfig: RegionConfig = RegionConfig.EMPTY
    override var feedsConfig: FeedsConfig = FeedsConfig.EMPTY

    /**
     * The getter always derives the value from the current feeds config, so it tracks whatever
     * region initialize selected.
     */
    override var configFeedBrand: String = ""
        get() = feedsConfig.brand
    /**
     * This uses the region's own TVE name, or the feed brand when none is set, and gives an empty
     * string if the result is null.
     */
    override var configTveBrand: String = ""
        get() = regionConfig.getBrandNameForTve().orEmpty()
    override var geoCountryCode: String = ""

    override val region: String
        get() = feedsConfig.region

    override val email: String
        get() = feedsConfig.email

    /**
     * A blank stored value falls back to the geo code, so a stored "" with geoCountryCode "DE"
     * returns "DE", while a stored "FR" returns "FR".
     */
    override var countryCode: String
        get() = preferences.getStringWithFallbackWhenBlank("gdpr_country_code", geoCountryCode)
        set(value) {
            preferences.edit()
                .putString("gdpr_country_code", value)
                .apply()
        }

    override fun initialize(countryCode: String) {
        // When several regions list the same code, the first one in list order wins.
        var wasCountryUpdated = switchToCountry(countryCode)
        if (!wasCountryUpdated) {
            wasCountryUpdated = switchToDefaultCountry()
            if (!wasCountryUpdated) {
                throw UnsupportedMarketException("Country [$countryCode] not supported", countryCode)
            }
        }
    }

    private fun switchToCountry(countryCode: String): Boolean {
        brandConfig.regions.forEach { regionConfig ->
            if (regionConfig.isCountryWithinRegion(countryCode)) {
                setupRegionAndFeedConfig(regionConfig)
                return true
            }
        }
        return false
    }

    private fun RegionConfig.isCountryWithinRegion(countryCode: String): Boolean {
        // The match ignores case, so "gb" matches a region that lists "GB".
        return this.countryCodes.any { it.equals(countryCode, ignoreCase = true) }
    }

    private fun switchToDefaultCountry(): Boolean {
        return if (devSettings.isAllowAllCountriesEnabled()) {
            // This throws IndexOutOfBoundsException if the brand config has no regions.
            setupRegionAndFeedConfig(brandConfig.regions[0])
            true
        } else false
    }

    /**
     * A null region resets both configs to EMPTY instead of leaving them unchanged.
     */
    private fun setupRegionAndFeedConfig(regionConfig: RegionConfig?) {
        this.regionConfig = regionConfig ?: RegionConfig.EMPTY
        this.feedsConfig = regionConfig?.feeds ?: FeedsConfig.EMPTY
    }
}
