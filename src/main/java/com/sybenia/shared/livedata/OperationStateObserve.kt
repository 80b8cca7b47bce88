@file:JvmName("OperationStateObserve")

package com.sybenia.shared.livedata

import com.quadafen.util.OperationState

/**
 * Runs [success] on every success state and [error] on every error state [data] takes, for as long
 * as the live data lives; returns [data] so that a view model can keep it in a property.
 */
fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>> observe(
    data: NonNullMutableLiveData<T>,
    success: (OperationState.Success<DataT>) -> Unit,
    error: (OperationState.Error<ErrorT>) -> Unit
): NonNullMutableLiveData<T> = data.observe(success, error)
