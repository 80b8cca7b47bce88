/*
 * Turns the status from GetBalaStatusUseCase into a ScreenStatus. A newer remote time means the
 * screen is required. A missing local record is seeded from the remote time, and balaConfig
 * decides the result. Every other status means not required.
 */
package com.ralleria.android.neutron.bala.internal.domain

import com.ralleria.android.neutron.bala.internal.domain.BalaStatus.BalaUpdated
import com.ralleria.android.neutron.bala.internal.domain.BalaStatus.NoLocalBala
import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bala.GetBalaScreenStatusUseCase
import com.ralleria.android.neutron.modulesapi.bala.ScreenStatus
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import io.reactivex.Single

internal class GetBalaScreenStatusUseCaseImpl(
    private val getBalaStatusUseCase: GetBalaStatusUseCase,
    private val balaLocalRepository: BalaLocalRepository,
    private val balaConfig: BalaConfig
) : GetBalaScreenStatusUseCase {

    override fun execute(): Single<OperationResult<ScreenStatus, GenericError>> {
        return getBalaStatusUseCase.execute()
            .mapSuccessResult(::processResult)
    }


    /**
     * The else branch covers BalaNoUpdated and NoRemoteBala, and both give BalaNotRequired.
     */
    private fun processResult(item: BalaStatus): ScreenStatus {
        return when (item) {
            is NoLocalBala -> handleNoLocalBala(item)
            is BalaUpdated -> handleBalaUpdated()
            else -> handleNoBala()
        }
    }

    private fun handleNoBala() = ScreenStatus.BalaNotRequired
    private fun handleBalaUpdated() = ScreenStatus.BalaRequired

    /**
     * This writes the remote time locally, so on the next check the local time is non-zero and the
     * status becomes BalaNoUpdated or BalaUpdated. For example, after 500 is stored, a remote time
     * of 500 gives BalaNoUpdated.
     */
    private fun handleNoLocalBala(item: NoLocalBala): ScreenStatus {
        balaLocalRepository.setBalaLastUpdateTimeInSeconds(item.info.lastUpdateTimeInSeconds)
        return if (balaConfig.showBalaOnFirstLaunch) ScreenStatus.BalaRequired else ScreenStatus.BalaNotRequired
    }
}
