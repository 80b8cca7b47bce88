/*
 * A single call whose Single yields Unit on success or a GenericError, and callers may pass null
 * instead of an address.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Sends the account verification e-mail again; a null e-mail means the signed-in account's address.
 */
interface ResendEmailUseCase {
    fun execute(email: String?): Single<OperationResult<Unit, GenericError>>
}
