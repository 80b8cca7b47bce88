/*
 * Marks each set value with a shared pending flag and wraps each observer so that it delivers only
 * if it manages to clear that flag. Posted values reach setValue on the main thread, so they set
 * the flag as well.
 */
package com.sybenia.shared.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live data for one-off events (navigation, toasts): each value set is delivered once, to the
 * observers active at that moment, and is not replayed to an observer that starts observing later
 * (for example after a configuration change). [call] sends an event without a value.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * All observers share one flag: the first wrapped observer to clear it takes the event, and
     * the ones after it skip it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue, because the dispatch inside that call runs the
        // wrappers synchronously.
        pending.set(true)
        super.setValue(value)
    }

    /** Sends the event without a value. */
    @MainThread
    fun call() {
        value = null
    }

    /** Sends the event without a value from any thread; it is delivered on the main thread. */
    fun postCall() {
        // postValue later calls the overridden setValue on the main thread, which sets pending.
        postValue(null)
    }
}
