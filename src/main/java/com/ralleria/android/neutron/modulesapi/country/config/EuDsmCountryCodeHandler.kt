/*
 * startSubscription takes the feature flag; processCurrentCountryCode returns the code to use in
 * place of a given one.
 */
package com.ralleria.android.neutron.modulesapi.country.config

/**
 * Applies the EU digital single market rule to the country code the app uses.
 */
interface EuDsmCountryCodeHandler {
    fun startSubscription(isEuDsmEnabled: Boolean)
    fun processCurrentCountryCode(currentCountryCode: String): String
}
