/*
 * Turns a network error into a SignUpError: a server response with the DUPLICATED code becomes
 * AccountAlreadyExistsError, and anything else becomes AuthSuiteError.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError

import javax.inject.Inject

class UserSignUpErrorMapper @Inject constructor() {
    /**
     * Non-server errors cast to null here and fall to the else branch.
     */
    fun mapError(networkErrorModel: NetworkErrorModel): SignUpError =
        when ((networkErrorModel as? NetworkErrorModel.ServerResponse)?.errorCode) {
            AuthSuiteBackendError.Code.DUPLICATED -> SignUpError.AccountAlreadyExistsError
            else -> SignUpError.AuthSuiteError
        }
}
