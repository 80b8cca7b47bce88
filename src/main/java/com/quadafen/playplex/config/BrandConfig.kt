/*
 * Holds the top-level brand configuration that Gson fills from the "Regions" JSON key. Region
 * order matters, because both helpers fall back to the first region.
 */
package com.quadafen.playplex.config

import com.google.gson.annotations.SerializedName

class BrandConfig(@SerializedName("Regions") val regions: List<RegionConfig>) {
    companion object {
        /**
         * Builds a config with exactly one region, which then becomes the default as well.
         */
        fun singleRegionConfig(
            name: String,
            feeds: FeedsConfig,
            countryCodes: List<String>,
            tveBrandName: String? = null
        ): BrandConfig {
            return BrandConfig(listOf(RegionConfig(name, feeds, countryCodes, tveBrandName)))
        }
    }
}
