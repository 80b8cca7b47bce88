/*
 * Requests activation data from MvpdOperations for the MVPD-login second-screen entry point and
 * returns the resulting Single unchanged to callers of GetActivationDataUseCase. No scheduler is
 * applied here, so the caller's subscription decides the thread.
 */
package com.ralleria.android.neutron.auth.usecase.providers

import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetActivationDataUseCase
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class GetActivationDataUseCaseImpl @Inject constructor(
    private val mvpdOperations: MvpdOperations
) : GetActivationDataUseCase {

    override fun execute(): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>> {
        // The entry point is fixed, so every call asks for the same kind of activation data.
        return mvpdOperations.getActivationData(ActivationDataInputEntity.SecondScreenEntryPoint.MVPD_LOGIN, null)
    }
}
