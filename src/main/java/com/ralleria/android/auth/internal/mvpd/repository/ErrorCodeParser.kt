/*
 * Maps the error code string of a backend error response to its Code constant.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError

interface ErrorCodeParser {

    /**
     * An unknown code gives [AuthSuiteBackendError.Code.UNKNOWN].
     */
    fun parseErrorCode(errorCodeString: String): AuthSuiteBackendError.Code
}
