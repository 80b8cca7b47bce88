/*
 * Pairs each value with the one after it by zipping the stream with itself shifted by one, and
 * drops pairs of equal values.
 */
@file:JvmName("ObservableLifecycleKt")

package com.quadafen.playplex.utils.lifecycle

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

internal fun <T> Observable<T>.delta(): Observable<Pair<T, T>> =
    this
        .zipWith(
            this.skip(1),
            BiFunction { previous: T, current: T -> Pair(previous, current) })
        .filter { (old, new) -> old != new }
