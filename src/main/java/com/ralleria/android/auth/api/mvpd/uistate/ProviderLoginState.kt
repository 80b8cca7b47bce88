/*
 * Models a provider login's progress; both failure kinds sit under Error so callers can handle
 * them in one branch.
 */
package com.ralleria.android.auth.api.mvpd.uistate

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class ProviderLoginState {
    object InProgress : ProviderLoginState()
    /**
     * A cancelled login is still reported as Success, not Error.
     */
    data class Success(val cancelled: Boolean) : ProviderLoginState()
    sealed class Error : ProviderLoginState() {
        data class LocalError(val message: String) : Error()
        data class NetworkError(val errorModel: NetworkErrorModel) : Error()
    }
}
