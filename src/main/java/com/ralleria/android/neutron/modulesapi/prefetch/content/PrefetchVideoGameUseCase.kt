/*
 * Prefetch job whose Completable finishes with no value or fails.
 */
package com.ralleria.android.neutron.modulesapi.prefetch.content

import io.reactivex.Completable

interface PrefetchVideoGameUseCase {
    fun execute(): Completable
}
