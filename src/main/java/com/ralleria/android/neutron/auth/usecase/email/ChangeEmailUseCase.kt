/*
 * A single call taking the new e-mail, whose success carries Unit and whose failure carries a
 * ChangeEmailError.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.quadafen.util.OperationResult
import io.reactivex.Single

interface ChangeEmailUseCase {
    fun execute(email: String): Single<OperationResult<Unit, ChangeEmailError>>
}
