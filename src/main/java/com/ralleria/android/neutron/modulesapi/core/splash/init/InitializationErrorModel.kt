/*
 * Models initialization failures: an unavailable config, a config fetch with optional cause, or a
 * failed auth status check.
 */
package com.ralleria.android.neutron.modulesapi.core.splash.init

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

import java.net.UnknownHostException

sealed class InitializationErrorModel {
    object ConfigUnavailableError : InitializationErrorModel()

    data class ConfigFetchError(val cause: Throwable? = null) : InitializationErrorModel()

    data class AuthStatusCheckError(val networkErrorModel: NetworkErrorModel) : InitializationErrorModel()

    /**
     * Only a Connection network error or an UnknownHostException cause counts;
     * ConfigUnavailableError never does.
     */
    fun isConnectionError() = when (this) {
        is AuthStatusCheckError -> networkErrorModel == NetworkErrorModel.Connection
        is ConfigFetchError -> cause is UnknownHostException
        else -> false
    }
}
