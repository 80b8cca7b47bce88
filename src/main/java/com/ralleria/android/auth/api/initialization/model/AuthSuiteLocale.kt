/*
 * Pairs a language code with a country code. The factory builds one from a java.util.Locale and
 * rejects any locale whose country is not two characters long.
 */
package com.ralleria.android.auth.api.initialization.model

import java.util.Locale

data class AuthSuiteLocale(val languageCode: String,
                           val countryCode: String) {

    companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun createFromJavaLocale(locale: Locale): AuthSuiteLocale {
            // For example, a locale with country "US" passes, while one whose region has three
            // characters fails with IllegalArgumentException.
            if (!isIso3166CountryCode(locale.country)) {
                throw IllegalArgumentException("Locale object doesn't meet the Iso3166 standard requirements")
            }

            return AuthSuiteLocale(locale.language, locale.country)
        }

        private fun isIso3166CountryCode(countryCode: String): Boolean {
            // As a proxy for an Iso3166 alpha check, only a length of 2 is verified.
            return countryCode.length == 2
        }
    }
}
