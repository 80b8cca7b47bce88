package com.quadafen.playplex.data.model

/**
 * Answer of the country-code endpoint: the country the request came from.
 */
data class CountryCodeAPI(
    val countryCode: String = ""
)
