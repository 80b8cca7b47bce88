/*
 * Declares the contract for starting a password reset from an email, with GenericError as the
 * failure type.
 */
package com.ralleria.android.neutron.auth.usecase.password

import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.quadafen.util.OperationResult

import io.reactivex.Single

interface ResetPasswordUseCase {

    fun execute(email: String): Single<OperationResult<Unit, GenericError>>
}
