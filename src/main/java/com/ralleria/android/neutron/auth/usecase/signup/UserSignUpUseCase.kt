/*
 * Declares sign-up: an email, a password and an optional promo code yield one result with
 * auth-check info or a SignUpError.
 */
package com.ralleria.android.neutron.auth.usecase.signup

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.signup.error.SignUpError
import com.quadafen.util.OperationResult

import io.reactivex.Single

interface UserSignUpUseCase {
    fun execute(email: String, password: String, promoCode: String? = null): Single<OperationResult<AuthCheckInfo, SignUpError>>
}
