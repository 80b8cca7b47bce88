/*
 * Loads the current account details through the social operations. Any network error is turned
 * into a plain GenericError, so callers get one error type whatever the cause.
 */
package com.ralleria.android.neutron.auth.usecase.user

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult

import io.reactivex.Single

import timber.log.Timber

class CurrentUserDetailsUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
) : CurrentUserDetailsUseCase {
    override fun execute(): Single<OperationResult<RalleriaAccountDetailsEntity, GenericError>> =
            socialOperations.getApeDetails().mapErrorResult<RalleriaAccountDetailsEntity, NetworkErrorModel, GenericError> {
                // Only a ServerResponse error carries a messageBody. For other error kinds the
                // safe cast makes the interpolated value null.
                Timber.d("CurrentUserDetailsUseCaseImpl", "Error = ${(it as? NetworkErrorModel.ServerResponse)?.messageBody}")
                // A new, detail-free error is returned for every failure, so callers cannot tell
                // the failure kinds apart.
                GenericError()
            }
}
