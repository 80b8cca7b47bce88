package com.quadafen.playplex.domain

import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Observable
import io.reactivex.Single

interface Repository : StaticEndpointRepository, BalaNetworkGateway {

    /**
     * Repository should have one place to provide source of country code.
     *
     * When the country is taken from an already cached country code, an already assigned
     * [BrandAndCountry.geoCountryCode] should not be overridden.
     */
    fun getCountry(): Observable<String>
    /**
     * Uses the stored country code when it is non-blank.
     */
    fun getCachedCountry(): Observable<String>
    /**
     * Fetches the geo country without updating stored state.
     */
    fun getGeoCountry(): Observable<String>

    /**
     * Repository should have one place to provide source of AppConfiguration data.
     *
     * Update method should set the loaded AppConfiguration in the AppConfigurationUpdater
     */
    fun getConfiguration(): Observable<AppConfiguration>
    /**
     * Returns the last loaded configuration when present, and loads it otherwise.
     */
    fun getCachedConfiguration(): Single<AppConfiguration>
}
