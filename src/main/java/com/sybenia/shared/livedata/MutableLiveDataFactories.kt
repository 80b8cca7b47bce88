@file:JvmName("MutableLiveDataFactories")

package com.sybenia.shared.livedata

import androidx.lifecycle.MutableLiveData

/** A live data without a value yet; reading it before the first set throws. */
fun <T : Any> mutableLiveData(): NonNullMutableLiveData<T> = NonNullMutableLiveData()

/** A live data holding [initialValue]. */
fun <T : Any> mutableLiveData(initialValue: T): NonNullMutableLiveData<T> =
    NonNullMutableLiveData<T>().apply { value = initialValue }

/** A live data holding the receiver. */
@JvmName("mutableLiveDataOf")
fun <T : Any> T.mutableLiveData(): NonNullMutableLiveData<T> = mutableLiveData(this)

/** A live data that may hold null; it starts with [initialValue]. */
fun <T> nullableMutableLiveData(initialValue: T? = null): MutableLiveData<T> =
    MutableLiveData<T>().apply { value = initialValue }
