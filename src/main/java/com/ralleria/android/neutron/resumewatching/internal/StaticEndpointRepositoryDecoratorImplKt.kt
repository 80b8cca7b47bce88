@file:JvmName("StaticEndpointRepositoryDecoratorImplKt")

package com.ralleria.android.neutron.resumewatching.internal

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Runs the mapping on the IO scheduler and delivers the result on the main thread.
internal fun <T, R> Single<T>.mapInIOThread(action: (T) -> (R)) = this
    .observeOn(Schedulers.io())
    .map(action)
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Observable counterpart of the Single version: each emission is mapped on IO and delivered on the
 * main thread, and errors skip the mapping.
 */
internal fun <T, R> Observable<T>.mapInIOThread(action: (T) -> (R)) = this
    .observeOn(Schedulers.io())
    .map(action)
    .observeOn(AndroidSchedulers.mainThread())
