/*
 * Keeps the country code and geo country code together as one cached domain model. It passes that
 * model to the DomainModelHolder base class along with a persistent store, a lifecycle events
 * provider and singleton disposables. Callers read each code through the base class's
 * getModelOrInitialize.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonClass
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronCountryHolder @Inject constructor(
    componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    persistentCache: PersistentObjectStore<NeutronCountry>,
    disposables: SingletonDisposables
) : DomainModelHolder<NeutronCountryHolder.NeutronCountry>(componentLifecycleEventsProvider, persistentCache, disposables) {

    /**
     * generateAdapter = true makes Moshi's code generator produce the JSON adapter that persists
     * this model.
     */
    @JsonClass(generateAdapter = true)
    data class NeutronCountry(
        val countryCode: CountryCode,
        val geoCountryCode: GeoCountryCode
    ) : PersistentDomainModel

    internal fun getGeoCountryCodeOrInitialize(): GeoCountryCode = getModelOrInitialize().geoCountryCode

    internal fun getCountryCodeOrInitialize(): CountryCode = getModelOrInitialize().countryCode
}
