/*
 * Builds error view-model delegates whose style factory ignores the error it receives. It returns
 * one connection-error configuration: title, message, recovery action label, status bar color and
 * icon.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import javax.inject.Inject

class NetworkErrorViewModelDelegateFactory @Inject constructor() {

    fun create() : ErrorViewModelDelegate {
        // Every delegate created here shares the same singleton style factory.
        return ErrorViewModelDelegate(ErrorStyleFactory)
    }

    object ErrorStyleFactory : AbstractErrorStyleFactory {
        /**
         * The error argument is never read, so errors of any type get this identical config.
         */
        override fun create(error: Any): ErrorConfig {
            return ErrorConfig(
                messageTitleRes = R.string.connection_error_dialog_title,
                messageBodyRes = R.string.connection_error_dialog_message,
                recoveryActionTitleRes = R.string.connection_error_dialog_action,
                statusBarColorId = R.color.colorUI03,
                iconId = R.drawable.auth_ui_network_error_icon
            )
        }
    }
}
