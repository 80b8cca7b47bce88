/*
 * Unpacks every ZIP archive in a downloaded folder once and returns the outcome as an
 * OperationResult. ZipUtils supplies the marker check, the archive list, deletion and marking,
 * while UnpackStrategy does the extraction.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip

import com.ralleria.android.neutron.modulesapi.downloadmanager.UnpackUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils
import com.ralleria.android.neutron.modulesapi.zip.UnpackStrategy
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UnpackUseCaseImpl @Inject constructor(
    private val zipUtils: ZipUtils,
    private val unpackStrategy: UnpackStrategy
) : UnpackUseCase {

    /**
     * The check runs when subscribed, on the IO scheduler. Any failure becomes an error result,
     * and since no marker is written, the next call retries the folder.
     */
    override fun execute(archiveFolderPath: String): Single<OperationResult<Unit, Throwable>> =
        Completable.defer {
            if (stillHasZippedArchive(archiveFolderPath)) {
                unzipArchivesInFolder(archiveFolderPath)
            } else {
                Completable.complete()
            }
        }
            .toSingleDefault(Unit.toOperationSuccess<Unit, Throwable>())
            .onErrorReturn { it.toOperationError() }
            .subscribeOn(Schedulers.io())

    private fun stillHasZippedArchive(archiveFolderPath: String) = zipUtils.isZipped(archiveFolderPath)

    /**
     * concatMapEager keeps list order, so each archive is deleted only after its own unpack
     * completes. One failure ends the chain before markUnzipped, and the archives already deleted
     * are not found again.
     */
    private fun unzipArchivesInFolder(archiveFolderPath: String) =
        Observable
            .fromIterable(zipUtils.findZipFilesInFolder(archiveFolderPath))
            .concatMapEager { zipArchive ->
                unpackStrategy
                    .unpack(zipArchive)
                    .andThen(Observable.just(zipArchive))
            }
            .doOnNext { zipUtils.deleteZipFile(it) }
            .ignoreElements()
            .doOnComplete { zipUtils.markUnzipped(archiveFolderPath) }
}
