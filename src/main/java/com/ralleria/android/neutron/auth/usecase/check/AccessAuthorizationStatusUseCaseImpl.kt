/*
 * Checks access authorization for the one auth group fixed at construction by delegating to the
 * auth suite operations, which return Unit on success or a network error model inside
 * OperationResult.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult

import io.reactivex.Single

class AccessAuthorizationStatusUseCaseImpl(
    private val authSuiteOperations: AuthSuiteOperations,
    private val authGroup: String
) : AccessAuthorizationStatusUseCase {

    override fun execute(): Single<OperationResult<Unit, NetworkErrorModel>> =
        authSuiteOperations.checkAccessAuthorizationForGroup(authGroup)
}
