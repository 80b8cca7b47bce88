/*
 * Holds one mutable string; setting it changes the override for later reads.
 */
package com.ralleria.android.neutron.modulesapi.core

/**
 * Developer setting: the country code used in place of the detected one (empty: none).
 */
interface CountryCodeOverrideProvider {
    var countryCodeOverride: String
}
