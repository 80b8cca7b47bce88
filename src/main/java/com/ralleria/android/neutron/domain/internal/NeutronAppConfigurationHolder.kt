/*
 * Holds the app configuration together with its raw JSON as a singleton domain model. No default
 * model is passed, so reads before the first Created event throw, and so do failed cache reads.
 * When the model is first set, it hands the configuration to the trackers, starts the EU DSM
 * subscription and binds prefetch content.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonClass
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.domain.integrationapi.AppConfigurationWithRaw
import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchContentBinder
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers
import com.quadafen.playplex.domain.model.AppConfiguration
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NeutronAppConfigurationHolder @Inject constructor(
    componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    private val trackersList: NeutronTrackers,
    private val euDsmCountryCodeHandler: EuDsmCountryCodeHandler,
    persistentCache: PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration>,
    private val prefetchContentBinder: Lazy<PrefetchContentBinder>,
    disposables: SingletonDisposables
) : DomainModelHolder<NeutronAppConfigurationHolder.NeutronAppConfiguration>(componentLifecycleEventsProvider, persistentCache, disposables) {

    override fun onModelInitialized() {
        // Calling getModelOrInitialize here re-enters ensureModelInitialized, which returns at
        // once because the model is already assigned and allowUpdates stays false.
        with(getModelOrInitialize().configuration) {
            trackersList.initializeTrackers(this)
            euDsmCountryCodeHandler.startSubscription(isEuDsmEnabled)

            // The binder is taken from its Lazy only here, so it is not obtained until a
            // configuration exists.
            prefetchContentBinder.get().bind()
        }
    }

    internal fun getConfigurationOrInitialize(): AppConfigurationWithRaw = getModelOrInitialize().let {
        AppConfigurationWithRaw(it.configuration, it.rawJson)
    }

    @JsonClass(generateAdapter = true)
    data class NeutronAppConfiguration(val configuration: AppConfiguration, val rawJson: String) : DomainModelHolder.PersistentDomainModel
}
