/*
 * Defines the repository contract for activation codes: creating activation data, and following a
 * code's sign-in status as a stream. Each outcome is wrapped in an OperationResult that holds
 * either the data or a NetworkErrorModel. The companion Factory builds the Retrofit service and
 * hands it to the implementation.
 */
package com.ralleria.android.auth.internal.activationcode.repository

import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.activationcode.gateway.ActivationCodeService
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity.SecondScreenEntryPoint
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory.NetworkServiceType
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single

interface ActivationCodeRepository {

    companion object Factory {
        fun create(
            servicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): ActivationCodeRepository {
            // The service is requested with the LONG_POLLING network type, so both calls of this
            // repository go through that configuration of servicesFactory.
            val activationService =
                servicesFactory.create(
                    ActivationCodeService::class,
                    NetworkServiceType.LONG_POLLING
                )
            return ActivationCodeRepositoryImpl(activationService, networkResultMapper)
        }
    }

    fun generateActivationData(
        secondScreenEntryPoint: SecondScreenEntryPoint?,
        mvpdCode: String?
    ): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>>

    /**
     * Unlike generateActivationData, this returns a stream that may emit several status results
     * for one code instead of a single reply.
     */
    fun getActivationCodeStatusUpdates(activationCode: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>>
}
