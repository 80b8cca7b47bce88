/*
 * A MutableLiveData whose getValue and forever-observer helper throw on null instead of returning
 * or delivering it.
 */
package com.sybenia.shared.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] not allowing null value.
 */
class NonNullMutableLiveData<T : Any> : MutableLiveData<T>() {
    /**
     * Throws until a value is first set, because the no-argument parent starts empty.
     */
    override fun getValue(): T {
        return super.getValue()!!
    }

    fun observeForeverNonNull(observer: (T) -> Unit) {
        observeForever {
            observer(it!!)
        }
    }
}
