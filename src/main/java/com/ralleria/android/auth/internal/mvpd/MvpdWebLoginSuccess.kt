package com.ralleria.android.auth.internal.mvpd

/**
 * A web login that ended without error: [cancelled] when the user closed the page, [ignore] when
 * the activity result belonged to another request.
 */
data class MvpdWebLoginSuccess(
    val cancelled: Boolean = false,
    val ignore: Boolean = false
)
