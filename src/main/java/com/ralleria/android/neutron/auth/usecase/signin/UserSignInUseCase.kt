/*
 * Signs in with e-mail and password, yielding Unit on success or a GenericError inside the
 * OperationResult.
 */
package com.ralleria.android.neutron.auth.usecase.signin

import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface UserSignInUseCase {
    fun execute(email: String, password: String): Single<OperationResult<Unit, GenericError>>
}
