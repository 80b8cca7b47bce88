/*
 * Fetches the details for one provider code, with an optional logo schema. The raw network Single
 * is turned into an OperationResult that holds either the MvpdDetailsEntity or a
 * NetworkErrorModel.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.MvpdDetailsEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal class MvpdDetailsResultRepository(
    private val providerDetailsRepository: ProviderDetailsRepository,
    private val resultMapper: NetworkResultMapper
) {

    fun getDetails(
        mvpdCode: String,
        logoSchema: LogoSchema?
    ): Single<OperationResult<MvpdDetailsEntity, NetworkErrorModel>> {
        // logoSchema is passed on unchanged, null included; mapToResult converts the reply through
        // resultMapper.
        return providerDetailsRepository.getDetails(mvpdCode, logoSchema)
            .mapToResult(resultMapper)
    }

    companion object Factory {
        /**
         * The ProviderDetailsRepository comes from networkServicesFactory, while the mapper is
         * taken as given, so one mapper can serve several repositories.
         */
        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): MvpdDetailsResultRepository {
            return MvpdDetailsResultRepository(
                networkServicesFactory.create(ProviderDetailsRepository::class),
                networkResultMapper
            )
        }
    }
}
