/*
 * Requests an identified sign-in through the social operations client and returns its Single
 * unchanged. A success carries no value, and failures arrive as network error models.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class SignInIdentifiedUseCase @Inject constructor(
    private val ralleriaSocialOperations: RalleriaSocialOperations
) {
    fun execute(): Single<OperationResult<Unit, NetworkErrorModel>> =
        ralleriaSocialOperations.signInIdentified()
}
