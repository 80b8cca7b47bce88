/*
 * Wraps the devices gateway so that listing logged-in devices and signing devices out both return
 * the gateway call passed through mapToResult with the injected NetworkResultMapper.
 */
package com.ralleria.android.auth.account.ralleria.internal

import com.ralleria.android.auth.account.ralleria.api.DevicesSocialOperations
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountDevicesGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountDeviceIdsInputEntity
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult

internal class DevicesSocialOperationsImpl(
    private val ralleriaAccountDevicesGateway: RalleriaAccountDevicesGateway,
    private val networkResultMapper: NetworkResultMapper
) : DevicesSocialOperations {

    override fun getLoggedInDevices() = ralleriaAccountDevicesGateway.getLoggedInDevices()
        .mapToResult(networkResultMapper)

    /**
     * The whole ID list goes into one input entity, so several devices are signed out in a single
     * gateway request, and an empty list is passed on unchanged.
     */
    override fun signOutLoggedInDevice(deviceIds: List<String>) =
        ralleriaAccountDevicesGateway.signOutLoggedInDevice(RalleriaAccountDeviceIdsInputEntity(deviceIds))
            .mapToResult(networkResultMapper)

}
