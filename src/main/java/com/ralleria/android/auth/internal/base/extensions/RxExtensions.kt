/*
 * RxJava 2 operators that pick a first match, await side work per item, retry on a value, or map
 * to an optional result.
 */
package com.ralleria.android.auth.internal.base.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

const val SCHEDULER_MAIN_THREAD = "io.reactivex.android.main-thread"

/**
 * Errors with NoSuchElementException if the source ends before any item matches.
 */
fun <T> Observable<T>.firstMatching(predicate: (T) -> Boolean): Single<T> {
    return filter(predicate)
        .take(1)
        .singleOrError()
}

fun <T> Observable<T>.completableOnEach(mapper: (T) -> Completable): Observable<T> {
    return flatMapSingle {
        mapper(it).toSingleDefault(it)
    }
}

/**
 * Resubscribes upstream, without limit, while the condition holds; other errors pass through.
 */
fun <T> Single<T>.retryWhenValue(retryCondition: (T) -> Boolean): Single<T> {
    return flatMap {
        if (retryCondition(it)) {
            Single.error<T>(RetryException())
        } else {
            Single.just(it)
        }
    }.retry { it is RetryException }
}

fun <T, R : Any> Single<T>.mapToNullable(mapper: (T) -> R?): Maybe<R> {
    // A null mapper result completes the Maybe empty.
    return flatMapMaybe { Maybe.fromCallable { mapper(it) } }
}

fun <T : Any> Single<T>.startWith(item: T): Observable<T> = this.toObservable().startWith(item)
