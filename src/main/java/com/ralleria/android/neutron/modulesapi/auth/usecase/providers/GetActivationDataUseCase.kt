/*
 * Fetches activation data with no arguments; the Single wraps either an ActivationDataEntity or a
 * NetworkErrorModel in an OperationResult.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.providers

import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import io.reactivex.Single

interface GetActivationDataUseCase {
    fun execute(): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>>
}
