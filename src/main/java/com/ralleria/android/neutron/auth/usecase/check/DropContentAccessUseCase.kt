/*
 * Drops all content access and then reruns the auth check so the updated state is fetched and
 * stored. Errors from either step are mapped to GenericError.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import com.quadafen.util.flatMapOnSuccess
import io.reactivex.Single

class DropContentAccessUseCase(
    private val authSuiteOperations: AuthSuiteOperations,
    private val authCheckUseCase: AuthCheckUseCase,
    private val authSuiteErrorMapper: AuthSuiteErrorMapper
) {

    fun execute(): Single<OperationResult<AuthCheckInfo, GenericError>> {
        // The auth check runs only if the drop succeeds. The error mapping at the end covers
        // failures from both calls.
        return authSuiteOperations.dropAllContentAccess()
            .flatMapOnSuccess {
                // Called with no argument, so the default that AuthCheckUseCase declares for the
                // authorization flag applies.
                authCheckUseCase.execute()
            }
            .mapErrorResult(authSuiteErrorMapper::mapError)
    }
}
