/*
 * Builds winback screen data from initialization info; the Single emits an OperationResult holding
 * either the data or a GenericError.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

import com.quadafen.util.OperationResult
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import com.ralleria.android.neutron.modulesapi.core.GenericError
import io.reactivex.Single

interface GetWinbackSubscriptionScreenDataUseCase {
    fun execute(initializationInfo: InitializationInfo): Single<OperationResult<WinbackSubscriptionScreenData, GenericError>>
}
