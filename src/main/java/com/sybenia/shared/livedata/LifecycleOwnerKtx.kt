/*
 * Registers observers tied to the owner's lifecycle that hand each emission to a lambda. They
 * differ only in null handling: observe throws on a null value, observeNullable passes it on, and
 * observeEmptyEvent ignores the value.
 */
package com.sybenia.shared.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T : Any> LifecycleOwner.observe(liveData: LiveData<T>, crossinline body: (T) -> Unit) {
    liveData.observe(this, Observer { body(it!!) })
}

inline fun <T> LifecycleOwner.observeNullable(liveData: LiveData<T>, crossinline body: (T?) -> Unit) {
    liveData.observe(this, Observer { body(it) })
}

inline fun LifecycleOwner.observeEmptyEvent(liveData: LiveData<Void>, crossinline body: () -> Unit) {
    liveData.observe(this, Observer { body() })
}
