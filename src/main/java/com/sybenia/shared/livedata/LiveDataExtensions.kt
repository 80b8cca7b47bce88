/*
 * Exposes a MutableLiveData as read-only, or wraps a source in a MediatorLiveData that starts out
 * holding a given value.
 */
package com.sybenia.shared.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.readOnly(): LiveData<T> = this

fun <T> LiveData<T>.startWith(startValue: T): LiveData<T> {
    return MediatorLiveData<T>().also { result ->
        result.value = startValue
        // The source is only read while the mediator is active, and then its current value, if
        // any, replaces the start value.
        result.addSource(this) {
            result.value = it
        }
    }
}

fun <T> LiveData<T>.startWithNullable(startValue: T?): LiveData<T?> {
    return MediatorLiveData<T?>().also { result ->
        result.value = startValue
        result.addSource(this) {
            result.value = it
        }
    }
}
