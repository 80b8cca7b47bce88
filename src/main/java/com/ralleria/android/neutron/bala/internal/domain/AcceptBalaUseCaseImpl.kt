/*
 * Records acceptance by copying the remote last-update time into local storage, and reports
 * success or a GenericError through OperationResult instead of an error signal.
 */
package com.ralleria.android.neutron.bala.internal.domain

import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository
import com.ralleria.android.neutron.modulesapi.bala.AcceptBalaUseCase
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import javax.inject.Inject

class AcceptBalaUseCaseImpl @Inject constructor(
    private val balaLocalRepository: BalaLocalRepository,
    private val balaRemoteRepository: BalaRemoteRepository
) : AcceptBalaUseCase {

    /**
     * The local write runs only after a successful fetch, and any failure, including one thrown by
     * the write, becomes GenericError. Once local equals remote, GetBalaStatusUseCase reports
     * BalaNoUpdated.
     */
    override fun execute(): Single<OperationResult<Unit, GenericError>> {
        return balaRemoteRepository.getBalaInfo()
            .map { it.lastUpdateTimeInSeconds }
            .doOnSuccess(balaLocalRepository::setBalaLastUpdateTimeInSeconds)
            .map { Unit.toOperationSuccess<Unit, GenericError>() }
            .onErrorReturn { GenericError().toOperationError() }
    }
}
