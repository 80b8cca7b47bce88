package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import javax.inject.Inject

internal class NetworkErrorViewModelDelegateFactory @Inject constructor() {

    fun create() : ErrorViewModelDelegate {
        return ErrorViewModelDelegate(ErrorStyleFactory)
    }

    /**
     * Every error maps to the same connection-error config, because the error argument is never
     * read.
     */
    object ErrorStyleFactory : AbstractErrorStyleFactory {
        override fun create(error: Any): ErrorConfig {
            return ErrorConfig(
                title = R.string.connection_error_dialog_title,
                message = R.string.connection_error_dialog_message,
                actionText = R.string.connection_error_dialog_action,
                backgroundDrawableId = R.color.colorUI03,
                iconResId = R.drawable.auth_ui_network_error_icon
            )
        }
    }
}
