/*
 * Checks group access by calling the provider for the resource group and converting its network
 * response into an OperationResult with the shared result mapper. The conversion is done by the
 * mapToResult extension, so this class holds no logic beyond that call.
 */
package com.ralleria.android.auth.internal.accessauthorization.repository

import com.ralleria.android.auth.internal.accessauthorization.boundary.GroupAccessAuthorizationProvider
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult

internal class GroupAccessAuthorizationRepositoryImpl(
    private val accessAuthorizationProvider: GroupAccessAuthorizationProvider,
    private val networkResultMapper: NetworkResultMapper
) : GroupAccessAuthorizationRepository {

    /**
     * The return type is inferred from mapToResult and must match the interface's
     * Single<OperationResult<Unit, NetworkErrorModel>>.
     */
    override fun getAccessAuthorizationForGroup(resourceGroup: String) =
        accessAuthorizationProvider.getAccessAuthorizationForResourceGroup(resourceGroup)
            .mapToResult(networkResultMapper)
}
