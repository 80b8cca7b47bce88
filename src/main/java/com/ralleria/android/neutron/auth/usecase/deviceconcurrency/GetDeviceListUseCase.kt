/*
 * Exposes the list of devices logged in to the account by delegating to the social operations
 * client. The result and any network error pass through unchanged, with no mapping or extra
 * handling here.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.model.LoggedDevicesResponseEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class GetDeviceListUseCase @Inject constructor(
    private val ralleriaSocialOperations: RalleriaSocialOperations
) {
    fun execute(): Single<OperationResult<LoggedDevicesResponseEntity, NetworkErrorModel>> =
        ralleriaSocialOperations.getLoggedInDevices()
}
