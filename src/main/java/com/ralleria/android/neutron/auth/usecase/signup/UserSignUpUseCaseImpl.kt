/*
 * Chains sign-up with the auth check. The social operations call signs up and signs in, and its
 * success result is fed into the auth check. The network error type of either step is then
 * converted by the mapper into a SignUpError. The promo code is passed through unchanged.
 */
package com.ralleria.android.neutron.auth.usecase.signup

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.signup.error.SignUpError
import com.ralleria.android.neutron.auth.usecase.signup.error.UserSignUpErrorMapper
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import com.quadafen.util.mapErrorResult

import io.reactivex.Single

/**
 * Keeps no state beyond its three collaborators. The null default for promoCode comes from the
 * interface, since Kotlin overrides cannot redeclare defaults.
 */
class UserSignUpUseCaseImpl(
    private val socialOperations: RalleriaSocialOperations,
    private val userSignUpErrorMapper: UserSignUpErrorMapper,
    private val authCheckUseCase: AuthCheckUseCase
) : UserSignUpUseCase {

    // Signs the user up and in, then runs the auth check with its default arguments.
    override fun execute(email: String, password: String, promoCode: String?): Single<OperationResult<AuthCheckInfo, SignUpError>> =
        socialOperations.signUpAndSignIn(email, password, promoCode)
            .flatMapOnSuccess { authCheckUseCase.execute() }
            .mapErrorResult(userSignUpErrorMapper::mapError)
}
