/*
 * Pairs an intent with whether authentication came through a deep link; that flag defaults to
 * false.
 */
package com.ralleria.android.neutron.auth.usecase.check

import android.content.Intent

data class IntentResult(
    val intent: Intent,
    val authenticatedWithDeeplink: Boolean = false
)
