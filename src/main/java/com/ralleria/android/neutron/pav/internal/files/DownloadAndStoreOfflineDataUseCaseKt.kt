package com.ralleria.android.neutron.pav.internal.files

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The url template holds this name in braces, as "{ids}".
 */
const val PARAM_IDS = "ids"

// Runs the completable returned by [mapper] and then emits the original value.
internal fun <T : Any> Maybe<T>.completableOnSuccess(mapper: (T) -> Completable): Maybe<T> =
    flatMapSingleElement { value -> mapper(value).toSingleDefault(value) }
