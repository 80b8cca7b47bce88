/*
 * Extension helpers on RxJava Single that delay, share or combine its result while keeping the
 * single's own value.
 */
package com.sybenia.shared.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

fun <T> Single<T>.makeSureTakesAtLeast(duration: Long, unit: TimeUnit): Single<T> {
    val timer = Single.timer(duration, unit)
    // Emits only once both finish: a 1-second source with a 3-second timer emits at 3 seconds.
    return zipWith(timer, BiFunction<T, Long, T> { singleResult, _ -> singleResult })
}

fun <T> Single<T>.share(): Single<T> {
    return toObservable().share().singleOrError()
}

fun <T> Single<T>.zipWith(completable: Completable): Single<T> {
    return zipWith(
        completable.toSingleDefault(Unit),
        BiFunction<T, Unit, T> { singleResult, _ -> singleResult }
    )
}

fun <T : Any> Single<T>.startWith(item: T): Observable<T> {
    return toObservable().startWith(item)
}
