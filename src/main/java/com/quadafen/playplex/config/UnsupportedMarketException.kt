package com.quadafen.playplex.config

/**
 * The app is not offered in the user's country.
 */
class UnsupportedMarketException(message: String, val countryCode: String) : RuntimeException(message)
