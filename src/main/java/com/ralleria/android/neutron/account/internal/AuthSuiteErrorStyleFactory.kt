/*
 * Maps any error to one fixed configuration: the error argument is ignored, so every failure shows
 * the same auth-suite title, message and recovery action.
 */
package com.ralleria.android.neutron.account.internal

import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.commons.viewmodel.error.AbstractErrorStyleFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig

class AuthSuiteErrorStyleFactory : AbstractErrorStyleFactory {

    override fun create(error: Any): ErrorConfig = ErrorConfig(
        messageTitleRes = R.string.account_auth_suite_error_title,
        messageBodyRes = R.string.account_auth_suite_error_message,
        recoveryActionTitleRes = R.string.account_auth_suite_error_action
    )
}
