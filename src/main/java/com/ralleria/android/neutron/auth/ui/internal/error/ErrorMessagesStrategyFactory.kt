/*
 * Maps an authentication failure onto the strategy that supplies the header and body text for its
 * error message. create dispatches on the AuthFailData subtype, and MVPD failures are examined
 * further. A non-empty provider message from a server response wins, then a MISSING_PERMISSION
 * error code, and otherwise the default strategy is used. D2C failures pass their store error code
 * straight through.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import javax.inject.Inject

internal class ErrorMessagesStrategyFactory @Inject constructor() {

    fun create(authFailData: AuthFailData): ErrorMessagesStrategy {
        return when (authFailData) {
            is AuthFailData.MvpdAuthFailData -> createStrategyForMvpd(authFailData)
            is AuthFailData.D2cAuthFailData -> createStrategyForD2c(authFailData)
            AuthFailData.GenericSubscriptionAuthFailData -> DefaultErrorMessagesStrategy()
            AuthFailData.NoSubscriptionRestoredAuthFailData -> NothingRestoredErrorMessagesStrategy()
        }
    }

    private fun createStrategyForMvpd(authFailData: AuthFailData.MvpdAuthFailData): ErrorMessagesStrategy {
        val errorModel = authFailData.errorModel

        // The safe cast gives null for any other NetworkErrorModel, so both checks below fall
        // through to the default strategy.
        val serverResponse = errorModel as? NetworkErrorModel.ServerResponse

        val providerMessage = serverResponse?.providerMessage

        return when {
            // Order matters: a provider message takes priority even when the error code is
            // MISSING_PERMISSION.
            !providerMessage.isNullOrEmpty() -> ProviderErrorMessagesStrategy(providerMessage)
            isMissingPermissionError(serverResponse) -> MissingPermissionStrategy()
            else -> DefaultErrorMessagesStrategy()
        }
    }

    private fun createStrategyForD2c(authFailData: AuthFailData.D2cAuthFailData): ErrorMessagesStrategy {
        return D2cErrorMessagesStrategy(authFailData.storeErrorCode)
    }

    private fun isMissingPermissionError(errorModel: NetworkErrorModel.ServerResponse?) =
        errorModel?.errorCode == AuthSuiteBackendError.Code.MISSING_PERMISSION
}
