/*
 * Models the reported state of an activation-code sign-in as a SignInStatus paired with optional
 * cobranding details, with each status constant carrying its backend string.
 */
package com.ralleria.android.auth.api.activationcode.model

import com.ralleria.android.auth.api.accessstatus.model.Cobranding
import com.ralleria.android.json.annotation.UseToStringAsJsonName

data class ActivationCodeStatusEntity(
    val signInStatus: SignInStatus,
    val mvpdDetails: MvpdDetails?
) {
    @UseToStringAsJsonName
    enum class SignInStatus(private val backendValue: String) {
        NOT_STARTED(backendValue = "notStarted"),
        STARTED(backendValue = "started"),
        SUCCEEDED(backendValue = "succeeded"),
        FAILED(backendValue = "failed"),
        CANCELLED(backendValue = "cancelled");

        /**
         * Returns the backend string rather than the constant name, for example "notStarted" for
         * NOT_STARTED.
         */
        override fun toString() = backendValue

        /**
         * True only for SUCCEEDED, FAILED and CANCELLED; NOT_STARTED and STARTED return false.
         */
        fun isTerminal() = this in listOf(SUCCEEDED, FAILED, CANCELLED)
    }

    data class MvpdDetails(
        val cobranding: Cobranding
    )
}
