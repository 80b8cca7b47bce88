/*
 * Yields the account entity or an error, and that GenericError is the modulesapi.core type, not
 * the auth commons one the other use cases return.
 */
package com.ralleria.android.neutron.auth.usecase.user

import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The signed-in account's details (e-mail and so on) from the auth server.
 */
interface CurrentUserDetailsUseCase {
    fun execute(): Single<OperationResult<RalleriaAccountDetailsEntity, GenericError>>
}
