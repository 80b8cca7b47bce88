/*
 * Resolves the country code pair either from a fixed config value or from a network lookup, chosen
 * by the type of the detection config. Both elements of the returned pair always carry the same
 * string.
 */
package com.ralleria.android.neutron.domain.internal

import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import io.reactivex.Single
import javax.inject.Inject

internal class GetCountryCodesUseCaseImpl @Inject constructor(
    private val repository: StaticEndpointRepository,
    private val countryDetectionConfig: CountryDetectionConfig,
    private val urlConfigurationProvider: ConfigurationUrlProvider,
    private val euDsmCountryCodeHandler: EuDsmCountryCodeHandler
) : GetCountryCodesUseCase {

    // Returns the country code paired with the geo country code
    override fun execute(): Single<Pair<CountryCode, GeoCountryCode>> = when (countryDetectionConfig) {
        is CountryDetectionConfig.Static -> {
            // A static value such as "de" yields (CountryCode("de"), GeoCountryCode("de")) at
            // once, with no request and no EU DSM processing.
            countryDetectionConfig.countryCode.let {
                Single.just(Pair(CountryCode(it), GeoCountryCode(it)))
            }
        }
        is CountryDetectionConfig.Dynamic -> {
            fetchCountryCodes()
        }
    }

    /**
     * The repository observable must emit exactly one item, since Single.fromObservable errors if
     * it completes empty or emits more than one. The raw code passes through the EU DSM handler,
     * and both codes are built from the result.
     */
    private fun fetchCountryCodes() =
        Single
            .fromObservable(repository.getCountry(urlConfigurationProvider.getCountryUrl()))
            .map { currentCountryCode ->
                euDsmCountryCodeHandler.processCurrentCountryCode(currentCountryCode).let { processedCountryCode ->
                    Pair(CountryCode(processedCountryCode), GeoCountryCode(processedCountryCode))
                }
            }
}
