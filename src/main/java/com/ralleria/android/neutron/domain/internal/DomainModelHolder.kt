/*
 * Keeps one in-memory domain model per holder, loaded lazily from a persistent object store, and
 * blocks reads from that store until the first Created lifecycle event. The constructor subscribes
 * to lifecycle events, and until a Created event arrives any cache read throws. Callers either
 * pull the model through getModelOrInitialize, which reads the store on first use, or push one
 * through updateCachedModelOrInitialize, which writes it and then initializes from it. Each time
 * the in-memory model is assigned, onModelInitialized runs so subclasses can react.
 */
package com.ralleria.android.neutron.domain.internal

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.auth.internal.base.extensions.firstMatching
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.commons.utils.LifecycleEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class DomainModelHolder<T : DomainModelHolder.PersistentDomainModel>(
    private val componentLifecycleEventsProvider: ComponentLifecycleEventsProvider,
    private val persistentCache: PersistentObjectStore<T>,
    private val disposables: SingletonDisposables,
    private val defaultModel: T? = null
) {

    interface PersistentDomainModel

    // When true, every initialization replaces the current model
    protected open val allowUpdates = false
    private lateinit var model: T
    private var isCacheAccessLegal: Boolean = false
    internal var isOutdated = true
        private set

    init {
        allowCacheAccessAfterCreatingFirstActivity()
    }

    /**
     * Does a blocking read of the whole model just to test it and ignores the cache-access flag;
     * any exception, including a failed deserialization, reports false.
     */
    fun isCachedModelAvailable(): Boolean {
        return try {
            persistentCache.read().blockingGet()
            true
        } catch (e: Exception) {
            false
        }
    }

    protected open fun onModelInitialized() {
        // Override in order to perform initialization logic required by the model holder
    }

    protected fun getModelOrInitialize() = also { ensureModelInitialized() }.model

    /**
     * The write runs first, and only on success, back on the main thread, is the outdated flag
     * cleared and the model applied. If a model is already held and allowUpdates is false, the new
     * one is stored but the in-memory model stays unchanged.
     */
    internal fun updateCachedModelOrInitialize(newModel: T): Completable {
        return persistentCache.write(newModel)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                isOutdated = false
                ensureModelInitialized(newModel)
            }
    }

    private fun readCachedModel() =
        if (isCacheAccessLegal) {
            // Once the flag is set, a failed read falls back to defaultModel; while the flag is
            // still false the default is never consulted.
            try {
                persistentCache.read().blockingGet()
            } catch (e: Exception) {
                // Reading the cache failed, fall back to the default model
                defaultModel
                    ?: throw IllegalStateException(
                        "In order to manually legalize cache usage, the default value should be provided in case the cached value doesn't meet the current model in the code",
                        e
                    )
            }
        } else {
            throw IllegalStateException(
                "Invalid usage - model must be fetched at least once or default model must be provided. You are probably trying to access something from the model before its fetched"
            )
        }

    private fun ensureModelInitialized(newModel: T? = null) {
        // With allowUpdates false this assigns once, and later calls return without work,
        // including the nested call made when an onModelInitialized calls getModelOrInitialize.
        if (allowUpdates || !this::model.isInitialized) {
            model = newModel ?: readCachedModel()
            onModelInitialized()
        }
    }

    private fun allowCacheAccessAfterCreatingFirstActivity() {
        // Only the first Created event matters, and the subscription is held by the shared
        // disposables rather than by this instance.
        disposables += componentLifecycleEventsProvider.events.firstMatching {
            it is LifecycleEvent.Created
        }.subscribe { legalizeCacheUsage() }
    }

    private fun legalizeCacheUsage() {
        isCacheAccessLegal = true
    }
}
