/*
 * Changes the password by delegating to the social operations client and turning any failure into
 * a GenericError through the injected change-password mapper, so callers get a Single emitting an
 * OperationResult.
 */
package com.ralleria.android.neutron.auth.usecase.password

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.signup.error.ChangePasswordErrorMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult

import io.reactivex.Single

class ChangePasswordUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val changePasswordErrorMapper: ChangePasswordErrorMapper,
) : ChangePasswordUseCase {

    /**
     * All three strings go to changePassword unchanged, and nothing here checks that newPassword
     * matches passwordConfirm.
     */
    override fun execute(password: String, newPassword: String, passwordConfirm: String): Single<OperationResult<Unit, GenericError>> {
        return socialOperations.changePassword(password, newPassword, passwordConfirm)
            .mapErrorResult(changePasswordErrorMapper::mapError)
    }
}
