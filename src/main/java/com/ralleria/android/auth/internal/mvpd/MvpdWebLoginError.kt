/*
 * Failure types for MVPD web login: a wrapped network error model or a local message.
 */
package com.ralleria.android.auth.internal.mvpd

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class MvpdWebLoginError {
    data class NetworkError(val errorModel: NetworkErrorModel) : MvpdWebLoginError()
    data class LocalError(val message: String) : MvpdWebLoginError()
}
