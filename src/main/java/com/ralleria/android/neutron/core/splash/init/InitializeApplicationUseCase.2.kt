package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.domain.AppConfigurationError

/**
 * The when has no else branch, so every AppConfigurationError subtype needs its own mapping here
 * to compile.
 */
internal fun AppConfigurationError.toInitializationErrorModel() =
    when (this) {
        is AppConfigurationError.AppConfigurationUnavailableError -> InitializationErrorModel.ConfigUnavailableError
        is AppConfigurationError.AppConfigurationFetchError -> InitializationErrorModel.ConfigFetchError(cause)
    }
