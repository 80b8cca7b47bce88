@file:JvmName("OperationStateLiveDataObservers")

package com.sybenia.shared.livedata

import com.quadafen.util.OperationState

/**
 * Runs [onSuccess] on every success state [liveData] takes, for as long as the live data lives;
 * returns [liveData] so that a view model can keep it in a property while observing it.
 */
fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>> observeSuccess(
    liveData: NonNullMutableLiveData<T>,
    onSuccess: (OperationState.Success<DataT>) -> Unit
): NonNullMutableLiveData<T> = liveData.observeSuccess(onSuccess)

/**
 * Runs [onError] on every error state [liveData] takes; returns [liveData].
 */
fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>> observeError(
    liveData: NonNullMutableLiveData<T>,
    onError: (OperationState.Error<ErrorT>) -> Unit
): NonNullMutableLiveData<T> = liveData.observeError(onError)
