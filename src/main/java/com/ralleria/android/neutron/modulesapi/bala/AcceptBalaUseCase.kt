/*
 * Accepts the Bala; the OperationResult holds Unit on success or a GenericError.
 */
package com.ralleria.android.neutron.modulesapi.bala

import com.quadafen.util.OperationResult
import com.ralleria.android.neutron.modulesapi.core.GenericError
import io.reactivex.Single

interface AcceptBalaUseCase {
    fun execute(): Single<OperationResult<Unit, GenericError>>
}
