/*
 * Outcome of a web login: either a provider code with its authorization code, or a network error
 * model.
 */
package com.ralleria.android.auth.internal.mvpd.model

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

internal sealed class WebLoginResult {
    data class Success(
        val mvpdCode: String,
        val authorizationCode: String
    ) : WebLoginResult()

    data class Error(val errorModel: NetworkErrorModel) : WebLoginResult()
}
