/*
 * Supplies two reporting key-value pairs, resolved once at construction: the app name from string
 * resources and a brand identifier.
 */
package com.quadafen.playplex.reporting.bento.entries

import android.content.res.Resources

import com.quadafen.playplex.config.BrandAndCountry
import com.quadafen.playplex.reporting.bento.R
import com.quadafen.playplex.reporting.bento.constants.ReportingNames

class AppNameAndBrandIdEntry(
    resources: Resources,
    brandAndCountryHelper: BrandAndCountry,
) : ReportEntry {

    override val values = listOf(
        ReportingNames.APP_NAME to resources.getString(R.string.bento_app_name),
        ReportingNames.BRAND_ID to brandAndCountryHelper.configFeedBrand + " " + brandAndCountryHelper.countryCode
    )
}
