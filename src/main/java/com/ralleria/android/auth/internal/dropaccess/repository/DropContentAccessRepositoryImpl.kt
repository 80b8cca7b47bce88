/*
 * Implements `DropContentAccessRepository` by forwarding to the injected service and converting
 * its response into an `OperationResult` with `mapToResult` and the shared `NetworkResultMapper`.
 */
package com.ralleria.android.auth.internal.dropaccess.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Instances are built by the `Factory` companion of `DropContentAccessRepository`.
 */
internal class DropContentAccessRepositoryImpl(
    private val service: DropContentAccessService,
    private val resultMapper: NetworkResultMapper
) : DropContentAccessRepository {
    override fun dropContentAccess(): Single<OperationResult<Unit, NetworkErrorModel>> {
        return service.dropContentAccess().mapToResult(resultMapper)
    }
}
