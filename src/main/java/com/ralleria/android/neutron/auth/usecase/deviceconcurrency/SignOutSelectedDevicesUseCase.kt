/*
 * Signs out the chosen devices by passing their ids straight to the social operations client. The
 * caller's list is forwarded as given, and the result and any network error come back unmapped.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class SignOutSelectedDevicesUseCase @Inject constructor(
    private val ralleriaSocialOperations: RalleriaSocialOperations
) {
    fun execute(deviceIds: List<String>): Single<OperationResult<Unit, NetworkErrorModel>> =
        ralleriaSocialOperations.signOutLoggedInDevice(deviceIds)
}
