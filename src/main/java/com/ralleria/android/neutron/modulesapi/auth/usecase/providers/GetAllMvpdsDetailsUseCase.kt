/*
 * Loads the full providers list; the Single carries an OperationResult of either a
 * ProvidersListEntity or a NetworkErrorModel.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.providers

import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import io.reactivex.Single

interface GetAllMvpdsDetailsUseCase {
    fun execute(): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>>
}
