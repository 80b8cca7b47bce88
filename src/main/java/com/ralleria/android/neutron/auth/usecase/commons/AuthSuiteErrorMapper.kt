/*
 * Maps a network error to a GenericError. This base version ignores the model and always returns
 * GenericAuthSuiteError; subclasses may override it.
 */
package com.ralleria.android.neutron.auth.usecase.commons

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

import javax.inject.Inject

open class AuthSuiteErrorMapper @Inject constructor() {

    open fun mapError(networkErrorModel: NetworkErrorModel): GenericError {
        return GenericAuthSuiteError
    }
}
