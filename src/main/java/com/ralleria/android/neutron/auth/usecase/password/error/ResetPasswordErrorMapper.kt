/*
 * Maps reset-password backend failures: a NOT_FOUND server response becomes the missing-account
 * error, and every other failure goes to the base mapper.
 */
package com.ralleria.android.neutron.auth.usecase.password.error

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.commons.GenericError

import javax.inject.Inject

class ResetPasswordErrorMapper @Inject constructor() : AuthSuiteErrorMapper() {

    override fun mapError(networkErrorModel: NetworkErrorModel): GenericError {
        // The safe cast gives null for any model other than ServerResponse, so those models skip
        // the NOT_FOUND branch and go to the base mapping.
        return when ((networkErrorModel as? NetworkErrorModel.ServerResponse)?.errorCode) {
            AuthSuiteBackendError.Code.NOT_FOUND -> ResetPasswordError.AccountDoesNotExistError
            else -> super.mapError(networkErrorModel)
        }
    }
}
