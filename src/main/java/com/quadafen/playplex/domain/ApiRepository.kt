/*
 * Wraps a StaticEndpointRepository and delegates the members it does not override, adding country
 * and configuration loading whose URLs come from ConfigurationUrlProvider. Each country lookup
 * writes to the shared BrandAndCountry helper as a side effect. getConfiguration runs the country
 * step first, then fetches the configuration and stores it both in AppConfigurationUpdater and in
 * a field that getCachedConfiguration reuses. getScreen passes screens through to set thumbnail
 * aspect ratios.
 */
package com.quadafen.playplex.domain

import com.quadafen.playplex.config.BrandAndCountry
import com.quadafen.playplex.domain.config.AppConfigurationUpdater
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ThumbnailImageConfig
import io.reactivex.Observable
import io.reactivex.Single

class ApiRepository(
    private val appConfigurationUpdater: AppConfigurationUpdater,
    private val brandAndCountryHelper: BrandAndCountry,
    private val urlConfigurationProvider: ConfigurationUrlProvider,
    private val thumbnailImageConfig: ThumbnailImageConfig,
    val repository: StaticEndpointRepository
) : Repository, StaticEndpointRepository by repository {
    /**
     * Set only in getConfiguration's doOnNext; while null, getCachedConfiguration starts a full
     * load.
     */
    private var appConfiguration: AppConfiguration? = null

    override fun getCachedCountry(): Observable<String> {
        val countryCode = brandAndCountryHelper.countryCode
        // A blank helper code takes the full lookup, which overwrites the geo code; otherwise the
        // cached code is kept for initialize.
        return if (countryCode.isBlank()) getCountry() else createCachedCountryObservable(countryCode)
    }

    private fun createCachedCountryObservable(countryCode: String): Observable<String> {
        // flatMap replaces countryCode, so subscribers receive the network result, not the cached
        // code.
        return Observable.just(countryCode)
            .flatMap { updateGeoCountryCodeIfNone(it) }
    }

    // Keeps an already assigned geo country code and only initializes with the cached country code
    private fun updateGeoCountryCodeIfNone(countryCode: String) =
        repository.getCountry(urlConfigurationProvider.getCountryUrl()).doOnNext {
            // Example: geo code blank and network returns A, geo becomes A; geo already B, it
            // stays B; either way initialize gets the cached code.
            if (brandAndCountryHelper.geoCountryCode.isBlank()) {
                brandAndCountryHelper.geoCountryCode = it
            }
            brandAndCountryHelper.initialize(countryCode)
        }

    override fun getCountry(): Observable<String> =
        repository
            .getCountry(urlConfigurationProvider.getCountryUrl())
            .doOnNext { updateGeoCountryCode(brandAndCountryHelper, it) }

    override fun getGeoCountry(): Observable<String> {
        return repository.getCountry(urlConfigurationProvider.getCountryUrl())
    }

    private fun updateGeoCountryCode(brandAndCountryHelper: BrandAndCountry, geoCountryCode: String) {
        // Unlike the cached path, this always overwrites the geo code and initializes with the
        // fetched code.
        brandAndCountryHelper.geoCountryCode = geoCountryCode
        brandAndCountryHelper.initialize(geoCountryCode)
    }

    override fun getConfiguration(): Observable<AppConfiguration> {
        // getConfigurationUrl is read inside flatMap, so only after the country step's side
        // effects have run; each country emission starts one request.
        return getCachedCountry()
            .flatMap {
                repository.getConfiguration((urlConfigurationProvider.getConfigurationUrl()))
            }
            .doOnNext {
                // Both are set so the updater's readers and getCachedConfiguration see the same
                // instance.
                appConfigurationUpdater.appConfiguration = it
                appConfiguration = it
            }
    }

    override fun getPolicyInfo(): Observable<PolicyInfo> {
        // Each call reloads country and configuration instead of using the cached field.
        return getConfiguration().map { it.policyInfo }
    }

    override fun getCachedConfiguration(): Single<AppConfiguration> {
        // Single.fromObservable fails if getConfiguration emits no item or more than one.
        return appConfiguration?.let { Single.just(it) } ?: Single.fromObservable(getConfiguration())
    }

    override fun getScreen(endpoint: String): Single<Screen> {
        // Overridden only to add this success side effect; errors pass through unchanged.
        return repository.getScreen(endpoint)
            .doOnSuccess { thumbnailImageConfig.setAspectRatioFromModules(it) }
    }
}
