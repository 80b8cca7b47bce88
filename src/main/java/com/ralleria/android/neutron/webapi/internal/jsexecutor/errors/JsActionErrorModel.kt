/*
 * Sealed error payloads with Moshi-generated adapters. Each subclass derives its message from one
 * body field and falls back to an empty string when that field is absent.
 */
package com.ralleria.android.neutron.webapi.internal.jsexecutor.errors

import com.squareup.moshi.JsonClass

sealed class JsActionErrorModel {

    abstract val message: String

    @JsonClass(generateAdapter = true)
    data class WebInAppPurchaseErrorModel(
        val storeErrorCode: String? = null,
        val networkErrorType: String? = null,
        val networkErrorCode: String? = null,
        val networkMessageTitle: String? = null,
        val networkMessageBody: String? = null,
        val providerMessage: String? = null,
        val httpErrorCode: Int? = null,
    ) : JsActionErrorModel() {
        /**
         * The message is fixed once at construction and comes only from networkMessageBody; the
         * other fields never affect it.
         */
        override val message: String = networkMessageBody ?: ""
    }

    @JsonClass(generateAdapter = true)
    data class MvpdAuthenticationErrorModel(
        val errorCode: String? = null,
        val messageTitle: String? = null,
        val messageBody: String? = null,
    ) : JsActionErrorModel() {
        override val message: String = messageBody ?: ""
    }
}
