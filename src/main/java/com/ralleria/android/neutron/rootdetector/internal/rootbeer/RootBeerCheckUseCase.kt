/*
 * Runs the RootBeer library's root check as an RxJava Single and logs the outcome at debug level.
 */
package com.ralleria.android.neutron.rootdetector.internal.rootbeer

import com.scottyab.rootbeer.RootBeer

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

internal class RootBeerCheckUseCase @Inject constructor(rootBeerFactory: RootBeerFactory) {
    private val rootBeer: RootBeer = rootBeerFactory.create()

    /**
     * fromCallable defers the check until subscription and reruns it on each subscribe. Anything
     * it throws reaches the subscriber as an error.
     */
    fun execute(): Single<Boolean> = Single.fromCallable { rootBeer.isRooted }
        .doOnSuccess { Timber.d("isRooted: $it") }

}
