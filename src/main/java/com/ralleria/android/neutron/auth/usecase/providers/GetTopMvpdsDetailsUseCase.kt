/*
 * Returns the top MVPD providers only when the mvpdEnabled flag given at construction is set.
 * Otherwise it answers with an empty successful list and makes no call to MvpdOperations.
 */
package com.ralleria.android.neutron.auth.usecase.providers

import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class GetTopMvpdsDetailsUseCase constructor(
    private val mvpdEnabled: Boolean,
    private val mvpdOperations: MvpdOperations,
    private val logoSchema: LogoSchema
) {
    fun execute(): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>> =
        if (mvpdEnabled) {
            mvpdOperations.getTopMvpds(logoSchema)
        } else {
            // The disabled path emits a success rather than an error: a ProvidersListEntity built
            // from an empty list and 0.
            Single.just(ProvidersListEntity(emptyList(), 0).toOperationSuccess())
        }
}
