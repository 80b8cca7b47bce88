/*
 * Builds the dialog configurations for the splash-init error factory: a geo-block dialog whose
 * title text takes the app name as an argument, and a generic error dialog.
 */
package com.ralleria.android.neutron.kids.library.internal.error

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.core.splash.init.ErrorConfigFactory
import com.ralleria.android.neutron.kids.library.R
import javax.inject.Inject

class ErrorConfigFactoryImpl @Inject constructor() : ErrorConfigFactory {
    /**
     * The title is a Text with a nested Text bound to the "appName" key, so the app name comes
     * from its own string resource.
     */
    override fun createGeoBlockErrorConfig() = ErrorConfig(
        messageTitle = Text.of(
            R.string.core_geo_error_dialog_title, mapOf(
                "appName" to Text.of(R.string.core_geo_error_dialog_app_name)
            )
        ),
        messageBody = Text.of(R.string.core_geo_error_dialog_message)
    )

    /**
     * Unlike the geo-block config, this one passes raw string resource ids rather than Text
     * objects.
     */
    override fun createGenericErrorConfig() = ErrorConfig(
        messageTitleRes = R.string.generic_error_dialog_title,
        messageBodyRes = R.string.generic_error_dialog_message
    )
}
