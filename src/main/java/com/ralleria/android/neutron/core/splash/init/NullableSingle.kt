package com.ralleria.android.neutron.core.splash.init

import com.quadafen.functional.Optional

import io.reactivex.Maybe
import io.reactivex.Single

// Wraps the value of the maybe in an Optional, so that an empty maybe becomes a single of an empty Optional,
// and unpacks it again when flat-mapping.
fun <T> Maybe<T>.asNullableSingle(): Single<Optional<T>> {
    return map { Optional.of(it) }
        .switchIfEmpty(Single.just(Optional.empty()))
}

/**
 * An empty Optional reaches the mapper as null, so the mapper must accept null. An empty Maybe
 * from asNullableSingle arrives here this way.
 */
fun <T, R> Single<Optional<T>>.flatMapNullableValue(mapper: (T?) -> Single<R>): Single<R> {
    return flatMap { mapper(it.orElse(null)) }
}
