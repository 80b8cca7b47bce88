/*
 * Turns a network failure from the change-email call into a ChangeEmailError that the change-email
 * use case can surface.
 */
package com.ralleria.android.neutron.auth.usecase.email

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import javax.inject.Inject

class ChangeEmailErrorMapper @Inject constructor() {

    fun mapError(networkErrorModel: NetworkErrorModel): ChangeEmailError {
        // Only a server response carrying the in-use code maps to the in-use error. Any other
        // code, a null code, or a failure that is not a server response falls back to the generic
        // error.
        return when ((networkErrorModel as? NetworkErrorModel.ServerResponse)?.errorCode) {
            AuthSuiteBackendError.Code.EMAIL_ALREADY_IN_USE -> ChangeEmailError.AccountEmailAlreadyInUseError
            else -> ChangeEmailError.AuthSuiteError
        }
    }
}
