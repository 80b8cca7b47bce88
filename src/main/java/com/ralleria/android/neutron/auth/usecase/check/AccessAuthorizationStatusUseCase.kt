/*
 * The Single emits once with an OperationResult: Unit on success, because only whether access is
 * allowed matters, or a NetworkErrorModel on failure.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Asks the auth server whether this device may access the app's auth group.
 */
interface AccessAuthorizationStatusUseCase {
    fun execute(): Single<OperationResult<Unit, NetworkErrorModel>>
}
