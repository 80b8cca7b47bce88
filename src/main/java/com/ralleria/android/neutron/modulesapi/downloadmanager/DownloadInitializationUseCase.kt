/*
 * Prepares a DownloadPackage for downloading, completing or failing as a Completable.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.Completable

interface DownloadInitializationUseCase {
    fun execute(downloadPackage: DownloadPackage): Completable
}
