/*
 * Builds the app's BrandAndCountry from a brand configuration, which is either read as JSON from a
 * raw resource or passed in already parsed. The resource overload parses the JSON with Gson and
 * hands the result to the object overload. The object overload always builds a
 * BrandAndCountryHelper. When the package name contains "whitelabel", it wraps that helper in
 * WhiteLabelBrandAndCountryHelper. createEmpty returns a helper whose values are all blank.
 */
package com.quadafen.playplex.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.sybenia.shared.android.util.resources.RawResourceReader

object BrandAndCountryFactory {
    fun create(
        brandConfigResourceId: Int,
        context: Context,
        sharedPreferences: SharedPreferences,
        devSettings: BrandAndCountryDevSettings
    ): BrandAndCountry {
        val brandsConfigJson =
            RawResourceReader.readAsString(context.resources, brandConfigResourceId)
        // The SerializedName keys on BrandConfig, RegionConfig and FeedsConfig decide which JSON
        // fields fill the parsed object.
        val brandConfig = GsonInstrumentation.fromJson(Gson(), brandsConfigJson, BrandConfig::class.java)
        return create(brandConfig, context, sharedPreferences, devSettings)
    }

    fun create(
        brandConfig: BrandConfig,
        context: Context,
        sharedPreferences: SharedPreferences,
        devSettings: BrandAndCountryDevSettings
    ): BrandAndCountry {
        // Both branches build this helper, and in the white-label case it supplies the values that
        // stored preferences do not override.
        val brandAndCountryHelper = BrandAndCountryHelper(sharedPreferences, brandConfig, devSettings)
        // White-label packages wrap the helper so stored preferences can override brand and country.
        return if (context.packageName.contains("whitelabel")) {
            WhiteLabelBrandAndCountryHelper(brandConfig, sharedPreferences, brandAndCountryHelper)
        } else {
            brandAndCountryHelper
        }
    }

    fun createEmpty(): BrandAndCountry {
        return EmptyBrandAndCountryHelper()
    }
}
