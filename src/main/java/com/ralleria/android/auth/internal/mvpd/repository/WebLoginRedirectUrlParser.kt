/*
 * Turns the URL a login page redirected to into a WebLoginResult.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.internal.mvpd.model.WebLoginResult

internal interface WebLoginRedirectUrlParser {

    fun parseWebLoginRedirectUrl(urlString: String): WebLoginResult
}
