/*
 * Maps password-change network errors to GenericError. A server response with the invalid-password
 * code becomes the current-password-mismatch error. Every other case falls back to the base
 * AuthSuiteErrorMapper.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.commons.GenericError
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordError

import javax.inject.Inject

class ChangePasswordErrorMapper @Inject constructor() : AuthSuiteErrorMapper() {
    /**
     * The safe cast gives null for models that are not server responses, so they never match the
     * branch and go to super.mapError.
     */
    override fun mapError(networkErrorModel: NetworkErrorModel): GenericError =
        when ((networkErrorModel as? NetworkErrorModel.ServerResponse)?.errorCode) {
            AuthSuiteBackendError.Code.INVALID_PASSWORD -> ChangePasswordError.CurrentPasswordDoesNotMatchError
            else -> super.mapError(networkErrorModel)
        }
}
