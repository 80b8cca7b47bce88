/*
 * Turns a failed sign-in's NetworkErrorModel into a SignInError case chosen by the server's error
 * code. Any other failure is passed to the shared AuthSuiteErrorMapper.
 */
package com.ralleria.android.neutron.auth.usecase.signin

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.commons.GenericError

import javax.inject.Inject

class UserSignInErrorMapper @Inject constructor() : AuthSuiteErrorMapper() {

    override fun mapError(networkErrorModel: NetworkErrorModel): GenericError {
        // Any model that is not a ServerResponse yields a null code, which falls through to the
        // else branch.
        val errorCode = (networkErrorModel as? NetworkErrorModel.ServerResponse)?.errorCode
        // The else branch covers both null and any code not listed. For example, a ServerResponse
        // with ACCOUNT_LOCKED maps to AccountLockedError, while an unlisted code goes to the base
        // mapper.
        return when (errorCode) {
            AuthSuiteBackendError.Code.NOT_FOUND -> SignInError.AccountDoesNotExistsError
            AuthSuiteBackendError.Code.AUTHENTICATION_FAILED -> SignInError.IncorrectCredentialsError
            // An INVALID_REQUEST code is reported as AlreadyLoggedInError.
            AuthSuiteBackendError.Code.INVALID_REQUEST -> SignInError.AlreadyLoggedInError
            AuthSuiteBackendError.Code.ACCOUNT_NOT_VERIFIED -> SignInError.EmailNotVerifiedError
            AuthSuiteBackendError.Code.ACCOUNT_LOCKED -> SignInError.AccountLockedError
            AuthSuiteBackendError.Code.DEVICE_LIMIT_REACHED -> SignInError.DeviceLimitReached
            else -> super.mapError(networkErrorModel)
        }
    }
}
