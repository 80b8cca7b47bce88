/*
 * Lists the ways launching the web login flow can fail; only the network failure carries details,
 * held in its error model.
 */
package com.ralleria.android.auth.api.mvpd.uistate

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class LaunchingMvpdWebLoginFlowError {
    object BrowserNotInstalledError : LaunchingMvpdWebLoginFlowError()
    data class NetworkError(val errorModel: NetworkErrorModel) : LaunchingMvpdWebLoginFlowError()
    object PageNotLoaded : LaunchingMvpdWebLoginFlowError()
}
