/*
 * Builds a platform-dependent client id from the Google and Amazon ids, optionally suffixed for
 * debug builds.
 */
package com.ralleria.android.neutron.core

import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.neutron.commons.AppLocalConfig

class AuthSuiteClientIdFactory(private val appLocalConfig: AppLocalConfig) {

    fun create(
        googleClientId: String,
        amazonClientId: String,
        addDevSuffixForDebugBuilds: Boolean
    ): AuthSuiteClientId {
        return AuthSuiteClientId.PlatformDependentClientId(
            googleClientId.addDevSuffixIfRequired(addDevSuffixForDebugBuilds),
            amazonClientId.addDevSuffixIfRequired(addDevSuffixForDebugBuilds)
        )
    }

    private fun String.addDevSuffixIfRequired(addDevSuffixForDebugBuilds: Boolean): String {
        // Both conditions must hold: with the flag set in a debug build, "abc" becomes "abc-dev";
        // otherwise the id is returned unchanged.
        return if (addDevSuffixForDebugBuilds && appLocalConfig.isDebug()) "$this-dev" else this
    }
}
