/*
 * Picks the error screen style for a splash initialization error: geo-block styling when config is
 * unavailable and the splash config enables geo errors, generic styling otherwise.
 */
package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig

class ErrorStyleFactory(
    private val splashConfig: SplashConfig,
    private val errorConfigFactory: ErrorConfigFactory
) : AbstractErrorStyleFactory {

    override fun create(error: Any): ErrorConfig {
        // Any other error, including a ConfigUnavailableError with geo errors disabled, falls back
        // to the generic config.
        return if (error is InitializationErrorModel.ConfigUnavailableError && splashConfig.geoErrorEnabled) {
            errorConfigFactory.createGeoBlockErrorConfig()
        } else {
            errorConfigFactory.createGenericErrorConfig()
        }
    }
}
