/*
 * Picks how the country code is determined, while each variant still exposes a debug default code.
 */
package com.ralleria.android.neutron.modulesapi.domain

sealed class CountryDetectionConfig(val defaultDebugCountryCode: String) {

  /**
   * Static reuses its fixed country code as the debug default.
   */
  data class Static(val countryCode: String) : CountryDetectionConfig(defaultDebugCountryCode = countryCode)

  class Dynamic(defaultDebugCountryCode: String) :
    CountryDetectionConfig(defaultDebugCountryCode = defaultDebugCountryCode)
}
