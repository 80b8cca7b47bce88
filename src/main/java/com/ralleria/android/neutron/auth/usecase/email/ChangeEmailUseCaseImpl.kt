/*
 * Changes the account email through the social operations client and converts any network error
 * into a ChangeEmailError using the injected mapper. Success results are left as they are.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import io.reactivex.Single

class ChangeEmailUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val changeEmailErrorMapper: ChangeEmailErrorMapper
) : ChangeEmailUseCase {

    override fun execute(email: String): Single<OperationResult<Unit, ChangeEmailError>> =
        socialOperations.changeEmail(email)
            .mapErrorResult { error -> changeEmailErrorMapper.mapError(error) }

}
