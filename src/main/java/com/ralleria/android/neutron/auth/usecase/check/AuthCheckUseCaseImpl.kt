/*
 * Runs an optional authorization check and then a content-access check, and returns the latest
 * auth-check info held by the repository. The authorization result gates the second step. An error
 * ends the chain with that error. A success starts the content-access call, and that call's
 * success value is replaced by the repository's latest info.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class AuthCheckUseCaseImpl(
    private val accessAuthorizationStatusUseCase: AccessAuthorizationStatusUseCase,
    private val contentAccessStatusUseCase: ContentAccessStatusUseCase,
    private val accessMethodDataRepository: AuthCheckInfoRepository
) : AuthCheckUseCase {

    override fun execute(performAuthorizationCheck: Boolean): Single<OperationResult<AuthCheckInfo, NetworkErrorModel>> {

        val accessAuthorizationCheck =
            if (performAuthorizationCheck) {
                accessAuthorizationStatusUseCase.execute()
            } else {
                // Skipping the check still emits a success, so the chain below always goes on to
                // the content-access step.
                Single.just(Unit.toOperationSuccess())
            }

        return accessAuthorizationCheck
            .flatMap {
                when (it) {
                    is OperationResult.Success -> {
                        contentAccessStatusUseCase.execute()
                            .mapSuccessResult {
                                // The repository is read only after the content-access call
                                // succeeds, so the result reflects any info that step saved.
                                accessMethodDataRepository.latestAuthCheckInfo
                            }
                    }
                    is OperationResult.Error -> {
                        // The error data is wrapped in a new error result because the success type
                        // changes to AuthCheckInfo.
                        Single.just(it.errorData.toOperationError())
                    }
                }

            }
    }
}
