/*
 * Turns activity creation in the application into a stream of Created events that callers read
 * from events. init must run once to register the callbacks before anything reaches the stream,
 * and emitCreated lets other code push the same event directly. Because the stream is a
 * BehaviorSubject, a late subscriber gets the latest Created at once.
 */
package com.ralleria.android.neutron.commons.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ComponentLifecycleEventsProvider @Inject constructor(
    private val application: Application
) {
    /**
     * Exposed only as an Observable, so callers can subscribe but cannot push events.
     */
    val events: Observable<LifecycleEvent>
        get() = eventsSubject

    private val eventsSubject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    /**
     * Set by the first activity creation seen after init and never reset.
     */
    var atLeastOneActivityCreated = false
        private set

    private var isInitialized: Boolean = false

    /**
     * Registers activity lifecycle callbacks and forwards activity creation to [events].
     */
    fun init() {
        // A second call throws, so the callbacks are never registered twice.
        if (isInitialized) throw IllegalArgumentException("This class should be initialized exactly once")
        isInitialized = true
        Observable.create<LifecycleEvent> { emitter ->
            val callbacks = object : EmptyActivityLifecycleCallbacks() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    atLeastOneActivityCreated = true
                    emitCreated()
                }
            }
            // Disposing the created stream unregisters the callbacks.
            emitter.setDisposable(Disposables.fromAction { application.unregisterActivityLifecycleCallbacks(callbacks) })
            application.registerActivityLifecycleCallbacks(callbacks)
        }
            .subscribe(eventsSubject)
    }

    fun emitCreated() {
        eventsSubject.onNext(LifecycleEvent.Created)
    }
}
