/*
 * Unpacks an archive folder, reporting failure as a Throwable in the OperationResult.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import com.quadafen.util.OperationResult
import io.reactivex.Single

interface UnpackUseCase {
    fun execute(archiveFolderPath: String): Single<OperationResult<Unit, Throwable>>
}
