/*
 * Fetches content ahead of use, completing when done or erroring on failure.
 */
package com.ralleria.android.neutron.modulesapi.core.splash.init

import io.reactivex.Completable

interface PrefetchContentUseCase {
    fun execute(): Completable
}
