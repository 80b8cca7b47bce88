package com.ralleria.android.neutron.userprofiles.internal.ui

import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig
import com.ralleria.android.neutron.userprofiles.R
import javax.inject.Inject

class ProfileSelectorErrorStyleFactory @Inject constructor() : AbstractErrorStyleFactory {
    /**
     * The error argument is ignored: every error gets the same title and message.
     */
    override fun create(error: Any): ErrorConfig =
        ErrorConfig(
            messageTitleRes = R.string.user_profiles_error_dialog_title,
            messageBodyRes = R.string.user_profiles_error_dialog_message
        )
}
