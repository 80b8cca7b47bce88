/*
 * Holds the text overrides, a map from key to text, on top of DomainModelHolder. The holder is
 * given the lifecycle provider, a persistent store for the model, the shared disposables and an
 * empty map as the starting model. Lookups read through getModelOrInitialize from the base class.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides

import com.squareup.moshi.JsonClass
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.domain.internal.DomainModelHolder
import com.ralleria.android.neutron.domain.internal.PersistentObjectStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextOverridesHolder @Inject constructor(
    componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    persistentCache: PersistentObjectStore<TextOverridesHolder.TextOverrides>,
    disposables: SingletonDisposables
) : DomainModelHolder<TextOverridesHolder.TextOverrides>(
    componentLifecycleEventsProvider,
    persistentCache,
    disposables,
    TextOverrides(emptyMap()),
) {

    /**
     * Returns null when the key has no override.
     */
    fun getTextOverrideOrInitialize(key: String): String? {
        return getModelOrInitialize().textOverrides[key]
    }

    /**
     * Moshi generates this model's JSON adapter, and the property name textOverrides is its JSON
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class TextOverrides(
        val textOverrides: Map<String, String>
    ) : DomainModelHolder.PersistentDomainModel
}
