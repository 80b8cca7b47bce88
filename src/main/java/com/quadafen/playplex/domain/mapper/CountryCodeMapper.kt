/*
 * Wraps an API country code in the domain CountryCode, using an empty string when either the
 * object or its code is null.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.CountryCodeAPI
import com.quadafen.playplex.domain.model.CountryCode

import kotlin.jvm.JvmStatic

object CountryCodeMapper {
    @JvmStatic
    fun map(countryCodeApi: CountryCodeAPI?): CountryCode =
            CountryCode(
                    countryCode = countryCodeApi?.countryCode.orEmpty()
            )
}
