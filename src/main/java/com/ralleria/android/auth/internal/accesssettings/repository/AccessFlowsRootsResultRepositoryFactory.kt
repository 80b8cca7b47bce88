/*
 * Builds the result-wrapping flow roots repository from the network services factory. The settings
 * service goes into AccessFlowRootsRepositoryImpl together with the device type. That repository
 * is then wrapped by AccessFlowsRootsResultRepositoryImpl, which applies the mapper. Each call to
 * create builds a new chain.
 */
package com.ralleria.android.auth.internal.accesssettings.repository

import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.accesssettings.repository.AccessFlowsRootsResultRepository
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper

internal object AccessFlowsRootsResultRepositoryFactory {
    fun create(
        networkServicesFactory: NetworkServicesFactory,
        networkResultMapper: NetworkResultMapper,
        deviceType: DeviceType
    ): AccessFlowsRootsResultRepository {
        // The device type passed here decides whether an mvpd section becomes the MVPD flow or the
        // activation code flow.
        val accessFlowRootsRepository = AccessFlowRootsRepositoryImpl(
            networkServicesFactory.create(AccessSettingsRepository::class),
            deviceType
        )

        return AccessFlowsRootsResultRepositoryImpl(accessFlowRootsRepository, networkResultMapper)
    }
}
