/*
 * Exposes the activation-code status stream from MvpdOperations through
 * ObserveActivationCodeUseCase, passing the code straight through.
 */
package com.ralleria.android.neutron.auth.usecase.providers

import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.ObserveActivationCodeUseCase
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import javax.inject.Inject

class ObserveActivationCodeUseCaseImpl @Inject constructor(
    private val mvpdOperations: MvpdOperations
) : ObserveActivationCodeUseCase {

    override fun execute(code: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> {
        // Returns an Observable rather than a Single, so one code can yield more than one status
        // until the caller disposes.
        return mvpdOperations.observeActivationCodeStatus(code)
    }
}
