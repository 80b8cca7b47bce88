/*
 * Validates the current, new and confirmation passwords together, emitting one result whose
 * success carries Unit and whose failure carries a ValidationError.
 */
package com.ralleria.android.neutron.account.internal.changepassword.usecase

import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface ValidationChangePasswordUseCase {
    fun execute(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Single<OperationResult<Unit, ValidationError>>
}
