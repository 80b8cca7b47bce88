/*
 * Describes one region: its name, its feeds, the country codes that select it and an optional TVE
 * brand name, all filled by Gson from JSON keys. EMPTY has no country codes, so it never matches a
 * country.
 */
package com.quadafen.playplex.config

import com.google.gson.annotations.SerializedName

class RegionConfig(
    @SerializedName("Name") val name: String,
    @SerializedName("Feeds") val feeds: FeedsConfig,
    @SerializedName("CountryCodes") val countryCodes: List<String>,
    @SerializedName("BrandNameForTve") private val tveBrandName: String?
) {
    companion object {
        private const val EMPTY_NAME = ""
        val EMPTY = RegionConfig(EMPTY_NAME, FeedsConfig.EMPTY, emptyList(), "")
    }

    /**
     * Only null falls back to the feed brand, so an empty tveBrandName such as the one in EMPTY
     * stays "".
     */
    fun getBrandNameForTve(): String? = tveBrandName ?: feeds.brand
}
