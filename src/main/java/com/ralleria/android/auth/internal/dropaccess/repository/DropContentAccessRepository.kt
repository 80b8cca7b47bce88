/*
 * Declares the repository for the drop-content-access call, plus a factory that wires it. `create`
 * builds a `DropContentAccessService` through `NetworkServicesFactory` and passes it, with the
 * result mapper, to `DropContentAccessRepositoryImpl`, so callers depend only on the interface.
 */
package com.ralleria.android.auth.internal.dropaccess.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal interface DropContentAccessRepository {
    /**
     * Success carries no data (`Unit`), and failures are described by a `NetworkErrorModel` inside
     * the `OperationResult`.
     */
    fun dropContentAccess(): Single<OperationResult<Unit, NetworkErrorModel>>

    companion object Factory {
        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): DropContentAccessRepository {
            val service = networkServicesFactory.create<DropContentAccessService>(DropContentAccessService::class)
            return DropContentAccessRepositoryImpl(service, networkResultMapper)
        }
    }
}
