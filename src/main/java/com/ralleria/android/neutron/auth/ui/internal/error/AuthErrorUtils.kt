/*
 * Tells apart network connection failures from other failures in OperationState errors. It also
 * offers a LiveData observer hook that drops the connection failures. The check unwraps the
 * network model nested inside each known error wrapper.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.observeError
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.uistate.LaunchingMvpdWebLoginFlowError
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.internal.mvpd.MvpdWebLoginError
import com.quadafen.util.OperationState

/**
 * Wraps observeError so that onError runs only for errors that isConnectionError rejects. It
 * returns whatever observeError returns.
 */
fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>> NonNullMutableLiveData<T>.observeNonConnectionError(
    onError: (OperationState.Error<ErrorT>) -> Unit
): NonNullMutableLiveData<T> {
    return observeError {
        if (!isConnectionError(it)) {
            onError(it)
        }
    }
}

/**
 * Reads errorData and finds its NetworkErrorModel, directly or nested. An InAppPurchaseErrorModel
 * without a networkError counts as not a connection error, and so does any unlisted type.
 */
fun isConnectionError(errorState: OperationState.Error<*>): Boolean {
    return when (val errorData = errorState.errorData) {
        is LaunchingMvpdWebLoginFlowError.NetworkError ->
            errorData.errorModel.isConnectionError()

        is MvpdWebLoginError.NetworkError ->
            errorData.errorModel.isConnectionError()

        is InAppPurchaseErrorModel ->
            errorData.networkError?.isConnectionError() ?: false

        is NetworkErrorModel ->
            errorData.isConnectionError()

        else -> false
    }
}

/**
 * Only the CONNECTION type counts; every other ErrorType yields false.
 */
private fun NetworkErrorModel.isConnectionError(): Boolean {
    return this.type == NetworkErrorModel.ErrorType.CONNECTION
}
