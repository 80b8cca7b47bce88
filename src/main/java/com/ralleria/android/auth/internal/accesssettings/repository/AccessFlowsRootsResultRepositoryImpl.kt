/*
 * Wraps the plain flow-roots Single so that it emits an OperationResult holding either the list of
 * roots or a NetworkErrorModel. How success and failure are turned into that result is left to
 * mapToResult and the injected networkResultMapper. It adds no logic of its own beyond that
 * wrapping.
 */
package com.ralleria.android.auth.internal.accesssettings.repository

import com.ralleria.android.auth.api.accesssettings.model.AccessFlowRoot
import com.ralleria.android.auth.api.accesssettings.repository.AccessFlowsRootsResultRepository
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal class AccessFlowsRootsResultRepositoryImpl(
    private val accessFlowRootsRepository: AccessFlowRootsRepository,
    private val networkResultMapper: NetworkResultMapper
) : AccessFlowsRootsResultRepository {

    override fun getAccessFlowRoots(): Single<OperationResult<List<AccessFlowRoot>, NetworkErrorModel>> =
        accessFlowRootsRepository.getAccessFlowRoots().mapToResult(networkResultMapper)
}
