/*
 * Refreshes the cached country and app configuration models only when their holders report them
 * outdated, and otherwise answers from the cache. A country refresh fetches both codes and stores
 * them before emitting the pair. A configuration refresh downloads the configuration with its A/B
 * test from the configuration URL. It then stores the configuration and its source, applies text
 * overrides, and stores the active A/B test, in that order. Download failures become an error
 * result instead of a failed Single.
 */
package com.ralleria.android.neutron.domain.internal

import com.ralleria.android.neutron.domain.internal.textoverrides.UpdateTextOverridesUseCase
import com.ralleria.android.neutron.modulesapi.domain.AppConfigurationError
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.AppConfigurationWithAbTest
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class NeutronDomainModelUpdaterImpl @Inject constructor(
    private val appConfigurationHolder: NeutronAppConfigurationHolder,
    private val countryHolder: NeutronCountryHolder,
    private val getCountryCodesUseCase: GetCountryCodesUseCase,
    private val urlConfigurationProvider: ConfigurationUrlProvider,
    private val updateTextOverridesUseCase: UpdateTextOverridesUseCase,
    private val repository: StaticEndpointRepository,
    private val activeAbTestsHolder: ActiveAbTestsHolder
) : NeutronDomainModelUpdater {

    override fun tryUpdateCountry(): Single<Pair<CountryCode, GeoCountryCode>> {
        // isOutdated is read when this method is called, not when the Single is subscribed, so the
        // chosen branch is fixed at call time.
        return if (countryHolder.isOutdated) {
            getCountryCodesUseCase.execute()
                .flatMap { (countryCode, geoCountryCode) ->
                    countryHolder.updateCachedModelOrInitialize(NeutronCountryHolder.NeutronCountry(countryCode, geoCountryCode))
                        .toSingleDefault(Pair(countryCode, geoCountryCode))
                }
        } else {
            // The pair is built eagerly, so both holder getters run before anyone subscribes.
            return Single.just(countryHolder.let { Pair(it.getCountryCodeOrInitialize(), it.getGeoCountryCodeOrInitialize()) })
        }
    }

    override fun tryUpdateAppConfiguration(): Single<OperationResult<AppConfiguration, AppConfigurationError>> {
        return if (appConfigurationHolder.isOutdated) {
            // Any error from the download arrives here as an error result, because
            // getConfiguration converts it.
            getConfiguration(urlConfigurationProvider.getConfigurationUrl())
                .flatMapSuccessResult { (appConfiguration, configSource, abTest) ->
                    appConfigurationHolder.updateCachedModelOrInitialize(NeutronAppConfigurationHolder.NeutronAppConfiguration(appConfiguration, configSource))
                        .andThen(updateTextOverridesUseCase.execute(appConfiguration))
                        .andThen(activeAbTestsHolder.updateCachedModelOrInitialize(ActiveAbTestsHolder.ActiveAbTest(abTest)))
                        .toSingleDefault(appConfiguration)
                }
        } else {
            // The cached case always yields a success result.
            Single.just(appConfigurationHolder.getConfigurationOrInitialize().appConfiguration.toOperationSuccess())
        }
    }

    private fun getConfiguration(configUrl: String): Single<OperationResult<AppConfigurationWithAbTest, AppConfigurationError>> =
        repository.getConfigurationWithAbTest(configUrl)
            .map { it.toOperationSuccess<AppConfigurationWithAbTest, AppConfigurationError>() }
            .onErrorReturn {
                // The throwable is logged as a warning before toAppConfigurationError maps it into
                // the error type this method returns.
                Timber.w(it)
                it.toAppConfigurationError().toOperationError()
            }
}
