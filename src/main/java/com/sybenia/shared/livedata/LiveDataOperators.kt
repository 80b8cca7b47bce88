/*
 * Builds MediatorLiveData combinators over LiveData sources, plus a bridge from an RxJava
 * Observable into a MutableLiveData. Each combinator hooks its sources with addSource, so it
 * recomputes only while it has an active observer. On each emission it reads the sources' current
 * values rather than only the value that just arrived.
 */
@file:JvmName("LiveDataOperators")

package com.sybenia.shared.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** True while the latest value of at least one source is true. */
fun anyTrue(vararg sources: LiveData<Boolean>): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
    // Every source is checked again on any emission, and a null value counts as false.
    val update = { value = sources.any { it.value == true } }
    sources.forEach { source -> addSource(source) { update() } }
}

/** Every value of every source, in the order they arrive. */
fun <T> merge(vararg sources: LiveData<out T>): LiveData<T> = MediatorLiveData<T>().apply {
    // Each emitted value is forwarded unchanged, including null.
    sources.forEach { source -> addSource(source) { value = it } }
}

/**
 * [combiner] over the latest values of both sources, computed again whenever either changes; a
 * source without a value yet gives null.
 */
fun <A, B, R> combineLatest(
    first: LiveData<A>,
    second: LiveData<B>,
    combiner: (A?, B?) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    // Both sources are read afresh each time, not only the one that emitted.
    val update = { value = combiner(first.value, second.value) }
    addSource(first) { update() }
    addSource(second) { update() }
}

/**
 * This extension gets its own JVM name because it would otherwise compile to the same static
 * signature as the top-level combineLatest.
 */
@JvmName("combineLatestWith")
fun <A, B, R> LiveData<A>.combineLatest(
    other: LiveData<B>,
    combiner: (A?, B?) -> R
): LiveData<R> = combineLatest(this, other, combiner)

fun <A, B, C, R> LiveData<A>.combineLatest(
    second: LiveData<B>,
    third: LiveData<C>,
    combiner: (A?, B?, C?) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    // The receiver is read through the labelled this, because inside apply a plain this is the
    // mediator.
    val update = { value = combiner(this@combineLatest.value, second.value, third.value) }
    addSource(this@combineLatest) { update() }
    addSource(second) { update() }
    addSource(third) { update() }
}

/** Maps every value, null included. */
fun <T, R> LiveData<T>.mapNullable(mapper: (T?) -> R): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@mapNullable) { value = mapper(it) }
}

/**
 * Puts every item of the observable into [liveData]: set at once on the main thread, posted from
 * any other thread.
 */
fun <T> Observable<T>.subscribe(liveData: MutableLiveData<in T>): Disposable = subscribe({ item ->
    if (Looper.myLooper() == Looper.getMainLooper()) {
        liveData.value = item
    } else {
        liveData.postValue(item)
    }
}, { })
