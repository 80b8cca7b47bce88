/*
 * Signs a user in with email and password through the social operations and maps any failure to
 * GenericError using UserSignInErrorMapper. Codes that mapper recognises become SignInError cases.
 */
package com.ralleria.android.neutron.auth.usecase.signin

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult

import io.reactivex.Single

class UserSignInUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val errorMapper: UserSignInErrorMapper
) : UserSignInUseCase {
    override fun execute(
        email: String,
        password: String
    ): Single<OperationResult<Unit, GenericError>> {
        // A successful sign-in carries only Unit; only the error side is remapped.
        return socialOperations.signIn(email, password)
            .mapErrorResult { errorMapper.mapError(it) }
    }
}
