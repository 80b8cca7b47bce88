/*
 * Turns a backend error code string into an AuthSuiteBackendError.Code by comparing it exactly
 * with each code's backendValue.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError

import timber.log.Timber

internal class ErrorCodeParserImpl : ErrorCodeParser {

    override fun parseErrorCode(errorCodeString: String): AuthSuiteBackendError.Code {
        val errorCode = AuthSuiteBackendError.Code.values()
            .find { it.backendValue == errorCodeString }

        // A string that matches no code is logged and mapped to UNKNOWN, so the caller always gets
        // a code.
        if (errorCode == null) {
            Timber.e("Unrecognized error code: %s", errorCodeString)
            return AuthSuiteBackendError.Code.UNKNOWN
        }
        return errorCode
    }
}
