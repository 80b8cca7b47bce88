/*
 * Error value for failed JS execution. Each factory fills a different subset of fields from a
 * server response, a converted action error or a converted error response, and the fields it does
 * not set keep their empty or null defaults.
 */
package com.ralleria.android.neutron.webapi.internal.jsexecutor.errors

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

data class JsExecutionError (
    val message: String = "",
    val jsonString: String? = null,
    val response: String? = null,
    val errorCode: Int? = null
){
    companion object {
        fun fromNetworkErrorModel(networkErrorModel: NetworkErrorModel.ServerResponse?): JsExecutionError {
            // A null model yields an empty message.
            return JsExecutionError(message = networkErrorModel?.messageBody ?: "")
        }

        fun fromConvertedActionErrorModel(message: String, jsonString: String?): JsExecutionError {
            return JsExecutionError(message = message, jsonString = jsonString)
        }

        fun fromConvertedErrorResponse(message: String, jsonResponse: String?, httpCode: Int?): JsExecutionError {
            return JsExecutionError(message = message, response = jsonResponse, errorCode = httpCode)
        }
    }
}
