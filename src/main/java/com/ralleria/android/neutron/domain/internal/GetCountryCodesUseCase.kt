/*
 * Declares the country lookup as one asynchronous result: a subscriber to execute() receives both
 * codes together, or an error.
 */
package com.ralleria.android.neutron.domain.internal

import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import io.reactivex.Single

/**
 * Detects the country: the country code the app works with, paired with the geo country code.
 */
internal interface GetCountryCodesUseCase {
    fun execute(): Single<Pair<CountryCode, GeoCountryCode>>
}
