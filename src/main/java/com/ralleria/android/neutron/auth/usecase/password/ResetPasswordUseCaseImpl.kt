/*
 * Resets a password by calling forgotPassword with the given email and mapping failures through
 * ResetPasswordErrorMapper, so an unknown account comes back as the dedicated reset error.
 */
package com.ralleria.android.neutron.auth.usecase.password

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordErrorMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult

import io.reactivex.Single

class ResetPasswordUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val resetPasswordErrorMapper: ResetPasswordErrorMapper
) : ResetPasswordUseCase {

    /**
     * The email is passed on as given, with no local checks.
     */
    override fun execute(email: String): Single<OperationResult<Unit, GenericError>> {
        return socialOperations.forgotPassword(email)
            .mapErrorResult(resetPasswordErrorMapper::mapError)
    }
}
