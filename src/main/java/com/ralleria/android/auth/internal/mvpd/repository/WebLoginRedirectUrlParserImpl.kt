/*
 * Reads the redirect URL that ends a web login. It returns a success when both a provider code and
 * an authorization code are present. Otherwise it tries to rebuild a backend error from the query,
 * and it falls back to a generic fatal error if that also fails.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import android.net.Uri

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.mvpd.model.WebLoginResult

import timber.log.Timber

internal class WebLoginRedirectUrlParserImpl(
    private val errorCodeParser: ErrorCodeParser
) : WebLoginRedirectUrlParser {

    override fun parseWebLoginRedirectUrl(urlString: String): WebLoginResult {
        val uri = Uri.parse(urlString)

        val mvpdCode = uri.lastPathSegment
        val authorizationCode = uri.getQueryParameter("authorizationCode")
        // Both values must be present; a present authorization code with no provider code falls
        // through to error parsing.
        if (authorizationCode != null && mvpdCode != null) {
            return WebLoginResult.Success(mvpdCode, authorizationCode)
        }

        return tryParsingErrorResult(uri)
            ?: createErrorResultForInvalidUrl(urlString)
    }

    private fun tryParsingErrorResult(uri: Uri): WebLoginResult.Error? {
        // All three query parameters must be present; if any one is missing, null sends the caller
        // to the invalid-URL result.
        val errorCode = uri.getQueryParameter("errorCode") ?: return null
        val messageTitle = uri.getQueryParameter("userMessageTitle") ?: return null
        val messageBody = uri.getQueryParameter("userMessageBody") ?: return null

        val parsedErrorCode = errorCodeParser.parseErrorCode(errorCode)
        // Only the code, the title and the message body come from the URL; the other two fields
        // are filled with an empty string and null.
        val backendError = AuthSuiteBackendError(
            parsedErrorCode,
            "",
            messageTitle,
            messageBody,
            null
        )

        return WebLoginResult.Error(
            NetworkErrorModel.ServerResponse(
                200,
                backendError
            )
        )
    }

    private fun createErrorResultForInvalidUrl(urlString: String): WebLoginResult.Error {
        // The query may carry an authorization code, so it is left out of the log
        Timber.e("The provided url is invalid: %s", urlString.substringBefore('?'))
        // Every URL that fits neither shape ends here with ServerFatal(500).
        return WebLoginResult.Error(NetworkErrorModel.ServerFatal(500))
    }
}
