/*
 * Holds the feed settings for one region, which Gson fills from the APIBrandRouting, Region and
 * BrandMail keys. EMPTY holds blank values for the state before setup.
 */
package com.quadafen.playplex.config

import com.google.gson.annotations.SerializedName

class FeedsConfig(
    @SerializedName("APIBrandRouting") val brand: String,
    @SerializedName("Region") val region: String,
    @SerializedName("BrandMail") val email: String
) {

    companion object {
        val EMPTY = FeedsConfig("", "", "")
    }
}
