/*
 * Builds the account social provider, which reports the RALLERIA_ACCOUNT type and wires up its
 * whole operations graph once, during construction. The network factory creates four gateway
 * services. The device and profile gateways are wrapped in their own operation classes, which are
 * then handed, together with the access and management gateways, to RalleriaSocialOperationsImpl,
 * and that object becomes socialOperations. All pieces share one NetworkResultMapper built from
 * the given error converter.
 */
package com.ralleria.android.auth.account.ralleria.internal

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialProvider
import com.ralleria.android.auth.account.ralleria.internal.profiles.ProfilesSocialOperationsImpl
import com.ralleria.android.auth.account.ralleria.internal.profiles.gateway.RalleriaAccountProfilesGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountAccessGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountDevicesGateway
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway.RalleriaAccountManagementGateway
import com.ralleria.android.auth.api.base.model.SocialProviderType
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper

internal class RalleriaSocialProviderImpl(
    networkServicesFactory: NetworkServicesFactory,
    networkErrorModelConverter: NetworkErrorModelConverter
) : RalleriaSocialProvider {

    override val type = SocialProviderType.RALLERIA_ACCOUNT

    /**
     * Declared without an initializer and assigned exactly once in init, so it is set before any
     * caller can read it.
     */
    override val socialOperations: RalleriaSocialOperations

    init {
        // One mapper instance is shared by all three operation objects, so every call converts
        // network errors through the same converter.
        val resultMapper = NetworkResultMapper(networkErrorModelConverter)
        val ralleriaAccountAccessGateway: RalleriaAccountAccessGateway =
            networkServicesFactory.create(RalleriaAccountAccessGateway::class)
        val ralleriaAccountManagementGateway: RalleriaAccountManagementGateway =
            networkServicesFactory.create(RalleriaAccountManagementGateway::class)
        val ralleriaAccountDevicesGateway: RalleriaAccountDevicesGateway =
            networkServicesFactory.create(RalleriaAccountDevicesGateway::class)
        val devicesSocialOperations =
            DevicesSocialOperationsImpl(ralleriaAccountDevicesGateway, resultMapper)

        val ralleriaAccountProfilesGateway: RalleriaAccountProfilesGateway =
            networkServicesFactory.create(RalleriaAccountProfilesGateway::class)
        val profilesSocialOperations =
            ProfilesSocialOperationsImpl(ralleriaAccountProfilesGateway, resultMapper)

        socialOperations = RalleriaSocialOperationsImpl(
            ralleriaAccountAccessGateway,
            ralleriaAccountManagementGateway,
            devicesSocialOperations,
            profilesSocialOperations,
            resultMapper
        )
    }

}
