/*
 * performAuthorizationCheck defaults to true, so a Kotlin caller that calls execute() gets both
 * steps. The Single emits once, with either the AuthCheckInfo or a NetworkErrorModel.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * The auth check: access authorization (unless skipped), then content access status, giving the
 * latest AuthCheckInfo.
 */
interface AuthCheckUseCase {
    fun execute(performAuthorizationCheck: Boolean = true): Single<OperationResult<AuthCheckInfo, NetworkErrorModel>>
}
