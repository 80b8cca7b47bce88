/*
 * Declares the group access check as an interface and pairs it with a companion factory that
 * builds the internal implementation. The factory asks the network services factory for a
 * GroupAccessAuthorizationProvider by its class. It then wraps that provider with the given result
 * mapper, so callers never construct the implementation themselves.
 */
package com.ralleria.android.auth.internal.accessauthorization.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.accessauthorization.boundary.GroupAccessAuthorizationProvider
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult

import io.reactivex.Single

interface GroupAccessAuthorizationRepository {

    /**
     * Completes with a Unit success when access is authorized, or with a NetworkErrorModel
     * failure.
     */
    fun getAccessAuthorizationForGroup(resourceGroup: String)
            : Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Because the companion is named Factory, callers write
     * GroupAccessAuthorizationRepository.create(...).
     */
    companion object Factory {
        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): GroupAccessAuthorizationRepository {

            // The provider is created from its KClass, so a new service instance is requested on
            // every create call.
            val provider =
                networkServicesFactory.create(GroupAccessAuthorizationProvider::class)
            return GroupAccessAuthorizationRepositoryImpl(
                provider,
                networkResultMapper
            )
        }
    }
}
