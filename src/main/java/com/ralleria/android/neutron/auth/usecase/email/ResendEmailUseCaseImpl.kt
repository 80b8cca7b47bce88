/*
 * Asks the social operations client to resend the verification email and converts any network
 * error into a GenericError through ResendEmailErrorMapper. Successful results pass through as
 * they are.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.email.error.ResendEmailErrorMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import io.reactivex.Single

class ResendEmailUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val resendEmailErrorMapper: ResendEmailErrorMapper
) : ResendEmailUseCase {

    /**
     * The email is nullable and goes to the client exactly as given, with no check or default
     * applied here.
     */
    override fun execute(email: String?): Single<OperationResult<Unit, GenericError>> =
        socialOperations.resendVerificationEmail(email)
            .mapErrorResult { error -> resendEmailErrorMapper.mapError(error) }

}
