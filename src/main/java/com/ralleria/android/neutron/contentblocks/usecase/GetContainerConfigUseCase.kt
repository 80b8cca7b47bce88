/*
 * Chooses between the offline and online container config use cases, based on the injected initial
 * container config's offline flag, and returns the chosen one's result unchanged.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.ralleria.android.neutron.contentblocks.entity.ContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class GetContainerConfigUseCase @Inject constructor(
    private val getOfflineContainerConfigUseCase: GetOfflineContainerConfigUseCase,
    private val getOnlineContainerConfigUseCase: GetOnlineContainerConfigUseCase,
    private val initialContainerConfig: InitialContainerConfig
) {

    /**
     * The flag is read on each call, so both use cases are injected even though only one runs per
     * call.
     */
    fun execute(): Single<OperationResult<ContainerConfig, Unit>> =
        if (initialContainerConfig.isOffline) {
            getOfflineContainerConfigUseCase.execute()
        } else {
            getOnlineContainerConfigUseCase.execute()
        }
}
