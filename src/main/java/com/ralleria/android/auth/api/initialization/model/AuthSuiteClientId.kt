/*
 * Models a client ID as either one shared value or a separate Google and Amazon pair.
 */
package com.ralleria.android.auth.api.initialization.model

sealed class AuthSuiteClientId {
    data class UnifiedClientId(val clientId: String) : AuthSuiteClientId()

    data class PlatformDependentClientId(val googleClientId: String, val amazonClientId: String) : AuthSuiteClientId()
}
