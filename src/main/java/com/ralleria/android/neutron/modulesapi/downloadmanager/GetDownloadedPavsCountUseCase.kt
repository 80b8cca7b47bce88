/*
 * Emits, once, how many Pavs have been downloaded.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.Single

interface GetDownloadedPavsCountUseCase {
    fun execute(): Single<Int>
}
