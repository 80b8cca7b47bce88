/*
 * Watches one activation code's status as an Observable, so it can emit several OperationResult
 * values, each holding a status or a NetworkErrorModel.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.providers

import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import io.reactivex.Observable

interface ObserveActivationCodeUseCase {
    fun execute(code: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>>
}
