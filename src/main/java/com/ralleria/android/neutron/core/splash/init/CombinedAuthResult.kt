/*
 * Bundles the intent produced by auth processing with its AuthCheckInfo and, only when a sign-in
 * happened, a SuccessfulSignIn that defaults to null.
 */
package com.ralleria.android.neutron.core.splash.init

import android.content.Intent
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

internal data class CombinedAuthResult(
    val authProcessedIntent: Intent,
    val authCheckInfo: AuthCheckInfo,
    val successfulSignIn: SuccessfulSignIn? = null
)
