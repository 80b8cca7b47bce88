@file:JvmName("SingleLiveDataOperators")

package com.sybenia.shared.livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Puts the single's item into [liveData], the same way Observable.subscribe(liveData) does: set at
 * once on the main thread, posted from any other thread.
 */
fun <T> Single<T>.subscribe(liveData: MutableLiveData<in T>): Disposable = toObservable().subscribe(liveData)
