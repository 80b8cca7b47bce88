/*
 * Login outcomes: Success with a redirect URL, NotThatRequest, or Cancelled.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

sealed class LoginResultData {
    data class Success(val redirectUrl: String) : LoginResultData()
    object NotThatRequest : LoginResultData()
    object Cancelled : LoginResultData()
}
