/*
 * Combines local and remote BalaInfo and classifies the pair by their last-update times, with zero
 * meaning no record.
 */
package com.ralleria.android.neutron.bala.internal.domain

import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetBalaStatusUseCase @Inject constructor(
    private val balaLocalRepository: BalaLocalRepository,
    private val balaRemoteRepository: BalaRemoteRepository
) {
    /**
     * zip waits for both sources, and if either one fails, the whole result becomes a
     * GenericError.
     */
    internal fun execute(): Single<OperationResult<BalaStatus, GenericError>> {
        return Single.zip(
            balaLocalRepository.getBalaInfo(),
            balaRemoteRepository.getBalaInfo(),
            BiFunction { local: BalaInfo, remote: BalaInfo -> handleResult(local, remote).toOperationSuccess<BalaStatus, GenericError>() }
        ).onErrorReturn { GenericError().toOperationError() }
    }

    /**
     * Order matters: the local-zero check runs first, so local 0 and remote 0 gives NoLocalBala
     * with the zero remote info. Local 100 and remote 200 gives BalaUpdated. Local 200 and remote
     * 100, or equal times, give BalaNoUpdated.
     */
    private fun handleResult(local: BalaInfo, remote: BalaInfo): BalaStatus {
        return when {
            local.lastUpdateTimeInSeconds == 0L -> BalaStatus.NoLocalBala(remote)
            remote.lastUpdateTimeInSeconds == 0L -> BalaStatus.NoRemoteBala
            remote.lastUpdateTimeInSeconds > local.lastUpdateTimeInSeconds -> BalaStatus.BalaUpdated(
                remote
            )
            else -> BalaStatus.BalaNoUpdated
        }
    }
}
