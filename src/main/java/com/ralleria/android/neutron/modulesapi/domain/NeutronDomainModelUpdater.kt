/*
 * Refreshes the country and the app configuration, each as an RxJava Single.
 */
package com.ralleria.android.neutron.modulesapi.domain

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface NeutronDomainModelUpdater {
    fun tryUpdateCountry(): Single<Pair<CountryCode, GeoCountryCode>>
    /**
     * A failed update can come back inside the OperationResult as an AppConfigurationError.
     */
    fun tryUpdateAppConfiguration(): Single<OperationResult<AppConfiguration, AppConfigurationError>>
}
