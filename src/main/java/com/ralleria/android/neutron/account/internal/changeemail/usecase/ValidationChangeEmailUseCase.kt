/*
 * Validates the new email against the current one asynchronously, emitting one result: Unit on
 * success, a ValidationError otherwise.
 */
package com.ralleria.android.neutron.account.internal.changeemail.usecase

import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface ValidationChangeEmailUseCase {
    fun execute(currentEmail: String, newEmail: String): Single<OperationResult<Unit, ValidationError>>
}
