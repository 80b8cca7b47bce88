/*
 * Keeps the active A/B test. The test is wrapped in ActiveAbTest so that an absent test can be
 * stored as null data. The persistent store and ActiveAbTest(null) are handed to
 * DomainModelHolder, and updateModel both pushes to the subject and refreshes the cache.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonClass
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.quadafen.playplex.domain.model.AbTest
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveAbTestsHolder @Inject constructor(
    componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    persistentCache: PersistentObjectStore<ActiveAbTest>,
    disposables: SingletonDisposables
) : DomainModelHolder<ActiveAbTestsHolder.ActiveAbTest>(
    componentLifecycleEventsProvider,
    persistentCache,
    disposables,
    ActiveAbTest(null)
) {
    override val allowUpdates = true

    /**
     * Starts empty, so subscribers receive nothing until the first updateModel. Reads through
     * getActiveAbTestOrInitialize never pass through it.
     */
    val modelSource: BehaviorSubject<AbTest> = BehaviorSubject.create()

    fun updateModel(abTest: AbTest) {
        modelSource.onNext(abTest)
        // Subscribers are notified before the cache update is started. subscribe() with no
        // callbacks leaves the update's result and any error unobserved.
        updateCachedModelOrInitialize(ActiveAbTest(abTest)).subscribe()
    }

    fun getActiveAbTestOrInitialize(): AbTest? {
        return getModelOrInitialize().data
    }

    @JsonClass(generateAdapter = true)
    data class ActiveAbTest(val data: AbTest?) : PersistentDomainModel
}
