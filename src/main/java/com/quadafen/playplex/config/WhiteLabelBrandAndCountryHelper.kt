/*
 * Wraps another BrandAndCountry so that values stored under "country_code", "brand" and
 * "brand_for_tve" override the wrapped values, and delegates everything else. The setters ignore
 * blank input, so they cannot clear a stored key. initialize ignores its argument and always uses
 * the first region. A stored country code or brand counts as locked.
 */
package com.quadafen.playplex.config

import android.content.SharedPreferences

class WhiteLabelBrandAndCountryHelper(
    private val brandConfig: BrandConfig,
    private val preferences: SharedPreferences,
    private val brandAndCountry: BrandAndCountry
) : BrandAndCountry by brandAndCountry {
    override var countryCode: String
        get() = preferences.getStringWithFallbackWhenBlank(
            "country_code",
            brandAndCountry.countryCode
        )
        set(value) = preferences.putStringIfNotBlank("country_code", value)
    /**
     * Reads return countryCode, so the geo value follows the stored or delegated country.
     */
    override var geoCountryCode: String = ""
        get() = countryCode

    override var configFeedBrand: String
        get() = preferences.getStringWithFallbackWhenBlank(
            "brand",
            brandAndCountry.configFeedBrand
        )
        set(value) = preferences.putStringIfNotBlank("brand", value)
    override var configTveBrand: String
        get() = preferences.getStringWithFallbackWhenBlank(
            "brand_for_tve",
            brandAndCountry.configTveBrand
        )
        set(value) = preferences.putStringIfNotBlank("brand_for_tve", value)

    override fun initialize(countryCode: String) {
        // regionConfig is not overridden here, so this assignment goes to the wrapped instance.
        // The next line throws if the first region has no country codes.
        regionConfig = brandConfig.regions[0]
        if (!isCountryCodeLocked()) {
            this.countryCode = regionConfig.countryCodes[0]
        }
        // The wrapped instance's initialize is never called, so setting its feedsConfig here is
        // what fills region, email and the fallback brand.
        brandAndCountry.feedsConfig = regionConfig.feeds
    }

    /**
     * Only "country_code" and "brand" are checked, so a stored "brand_for_tve" alone does not lock
     * the values.
     */
    fun areValuesLocked(): Boolean {
        return isCountryCodeLocked() || isBranchLocked()
    }

    private fun isCountryCodeLocked(): Boolean {
        return preferences.getString("country_code", "")!!.isNotBlank()
    }

    private fun isBranchLocked(): Boolean {
        return preferences.getString("brand", "")!!.isNotBlank()
    }
}
