/*
 * Supplies a provider-list screen with its list of MVPDs. It builds the list by asking
 * ProvidersListRepository for one fixed list type and converting the network Single into an
 * OperationResult through the shared NetworkResultMapper. It fills the generic
 * ProvidersListForScreenRepository contract, with MvpdEntity as the item type and
 * ProvidersListEntity as the result.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.MvpdEntity
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.ralleria.android.auth.internal.mvpd.repository.common.ProvidersListForScreenRepository
import com.quadafen.util.OperationResult

import io.reactivex.Single

/**
 * listType is fixed when the object is built, so every call on one instance requests the same kind
 * of list; only the logo schema varies per call.
 */
internal class ProvidersListForMvpdScreenRepository(
    private val listType: ProvidersListRepository.MvpdsListType,
    private val providersListRepository: ProvidersListRepository,
    private val resultMapper: NetworkResultMapper
) : ProvidersListForScreenRepository<MvpdEntity, ProvidersListEntity> {

    override fun getProvidersList(
        logoSchema: LogoSchema
    ): Single<OperationResult<ProvidersListEntity, NetworkErrorModel>> {
        // Any failure reaches the caller through the mapper as a NetworkErrorModel inside the
        // result.
        return providersListRepository.getMvpds(listType, logoSchema)
            .mapToResult(resultMapper)
    }

    companion object Factory {
        /**
         * Takes the list type from the caller and creates the network-backed
         * ProvidersListRepository here.
         */
        fun create(
            listType: ProvidersListRepository.MvpdsListType,
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): ProvidersListForMvpdScreenRepository {
            return ProvidersListForMvpdScreenRepository(
                listType,
                networkServicesFactory.create(ProvidersListRepository::class),
                networkResultMapper
            )
        }
    }
}
