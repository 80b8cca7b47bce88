/*
 * Keeps the country code in BrandAndCountry. Clearing blanks the code and sends a change
 * notification only when the old code was set and differs from the geo code. Updating copies the
 * geo code in. Notifications go through the interfaces delegated to the injected holder.
 */
package com.quadafen.playplex.config.country.holder

import com.quadafen.playplex.config.BrandAndCountry

import javax.inject.Inject

class CountryHandler @Inject constructor(
  private val brandAndCountry: BrandAndCountry,
  countryCodeChangedHolder: CountryChangedHolder
) : CountryChangedUpdater by countryCodeChangedHolder, CountryChangedProvider by countryCodeChangedHolder {

  fun clearCountryCode() {
    val countryCode = brandAndCountry.countryCode
    brandAndCountry.countryCode = ""

    notifyCountryChangedIfCountryCodesDifferent(countryCode)
  }

  private fun notifyCountryChangedIfCountryCodesDifferent(previousCountryCode: String) {
    // Previous "FR" with geo "FR" sends no notification, and neither does a blank previous code.
    if (previousCountryCode.isNotBlank() && brandAndCountry.geoCountryCode != previousCountryCode) {
      notifyCountryChanged()
    }
  }

  fun updateCountryCodeWithGeoValue() {
    brandAndCountry.countryCode = brandAndCountry.geoCountryCode
  }
}
