/*
 * Implements the activation code repository on top of ActivationCodeService, and maps every
 * response through networkResultMapper into an OperationResult. Status tracking is a recursive
 * chain. One request is made with the last known status and its result is emitted. If that status
 * is not terminal, a new request is chained that carries the new status. The chain starts from
 * NOT_STARTED and stops at a terminal status or at the first error.
 */
package com.ralleria.android.auth.internal.activationcode.repository

import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity.SignInStatus
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity.SignInStatus.NOT_STARTED
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.activationcode.gateway.ActivationCodeService
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity.SecondScreenEntryPoint
import com.ralleria.android.auth.internal.base.extensions.retryWhenValue
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single

class ActivationCodeRepositoryImpl(
    private val activationCodeService: ActivationCodeService,
    private val networkResultMapper: NetworkResultMapper
) : ActivationCodeRepository {

    override fun generateActivationData(
        secondScreenEntryPoint: SecondScreenEntryPoint?,
        mvpdCode: String?
    ): Single<OperationResult<ActivationDataEntity, NetworkErrorModel>> {
        // Both arguments may be null and go into the request body as given.
        val inputEntity = ActivationDataInputEntity(secondScreenEntryPoint, mvpdCode)
        return activationCodeService
            .generateActivationData(inputEntity).mapToResult(networkResultMapper)
    }

    override fun getActivationCodeStatusUpdates(activationCode: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> {
        // The public entry point starts the chain with NOT_STARTED as the last known status.
        return getActivationCodeStatusUpdates(activationCode, NOT_STARTED)
    }

    private fun getActivationCodeStatusUpdates(
        activationCode: String,
        lastSignInStatus: SignInStatus
    ): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> {

        val singleStatusRequest: Single<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> =
            activationCodeService.getActivationCodeStatus(activationCode, lastSignInStatus)
                .mapToResult(networkResultMapper)

        // The predicate given to retryWhenValue matches only a success whose status equals
        // lastSignInStatus, that is, a reply that brings no change. Errors and changed statuses
        // never match it.
        return singleStatusRequest
            .retryWhenValue {
                it is OperationResult.Success && it.data.signInStatus == lastSignInStatus
            }
            .getNextStatusIfNotTerminal(activationCode)
    }

    /**
     * An error result is emitted once and ends the stream, so no further request follows a
     * failure.
     */
    private fun Single<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>>.getNextStatusIfNotTerminal(activationCode: String): Observable<OperationResult<ActivationCodeStatusEntity, NetworkErrorModel>> =
        flatMapObservable { result: OperationResult<ActivationCodeStatusEntity, NetworkErrorModel> ->
            when (result) {
                is OperationResult.Success -> {
                    val signInStatus = result.data.signInStatus
                    if (signInStatus.isTerminal()) {
                        Observable.just(result)
                    } else {
                        // startWith emits the current result before any later ones. If the first
                        // reply has a non-terminal status S, the stream emits S and then asks
                        // again with S as the last known status. This repeats until a terminal
                        // status or an error arrives.
                        getActivationCodeStatusUpdates(activationCode, signInStatus).startWith(result)
                    }
                }
                is OperationResult.Error -> Observable.just(result)
            }
        }
}
