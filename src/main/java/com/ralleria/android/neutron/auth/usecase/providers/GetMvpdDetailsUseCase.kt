/*
 * Looks up the details of one MVPD by its code through MvpdOperations, always with the logo schema
 * given at construction. It has no @Inject constructor, so it has to be built explicitly.
 */
package com.ralleria.android.neutron.auth.usecase.providers

import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.MvpdDetailsEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

class GetMvpdDetailsUseCase constructor(
    private val mvpdOperations: MvpdOperations,
    private val logoSchema: LogoSchema
) {
    /**
     * mvpdCode is passed through unchecked, so getMvpdDetails decides what an empty or unknown
     * code yields.
     */
    fun execute(mvpdCode: String): Single<OperationResult<MvpdDetailsEntity, NetworkErrorModel>> =
        mvpdOperations.getMvpdDetails(mvpdCode, logoSchema)
}
