/*
 * Supplies a fixed language tag: the lowercased language and uppercased country joined by a
 * hyphen. For example, "EN" and "gb" give "en-GB".
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale

class ConstantValueHttpLanguageTagProvider(
    locale: AuthSuiteLocale
) : HttpLanguageTagProvider {

    private val httpLanguageTag: String =
        listOf(locale.languageCode!!.lowercase(), locale.countryCode!!.uppercase())
            .joinToString(separator = "-")

    override fun getLanguageTag(): String = httpLanguageTag
}
