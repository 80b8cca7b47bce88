/*
 * Builds the AdjustConfig from the client app token, choosing the environment and log level from
 * the release flag.
 */
package com.ralleria.android.neutron.adjust.internal

import android.app.Application
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig

internal class AdjustConfigFactory(
    private val config: AdjustClientConfig,
    private val isRelease: Boolean
) {

    internal fun createConfig(app: Application): AdjustConfig {
        val (environment, logLevel) = if (isRelease) {
            AdjustConfig.ENVIRONMENT_PRODUCTION to LogLevel.SUPRESS
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX to LogLevel.DEBUG
        }

        // The fourth argument allows the suppressed log level. It is true only in release builds,
        // where SUPRESS is chosen, while other builds use the sandbox environment with DEBUG
        // logging.
        return AdjustConfig(
            app,
            config.appToken,
            environment,
            logLevel == LogLevel.SUPRESS
        ).apply {
            setLogLevel(logLevel)
        }
    }
}
