/*
 * Routes OperationState emissions to success and error callbacks. The observe helpers attach
 * forever observers, which are not tied to any lifecycle. They return the same live data so that
 * several calls can be chained. mapSuccess instead builds a mediator that emits a mapped value for
 * Success states only. reset puts the Idle state back through the private set helper.
 */
package com.sybenia.shared.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.quadafen.util.OperationState

fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>>
        NonNullMutableLiveData<T>.observe(
    onSuccess: (OperationState.Success<DataT>) -> Unit,
    onError: (OperationState.Error<ErrorT>) -> Unit
): NonNullMutableLiveData<T> {
    // Each state goes through both doOn calls, so at most the callback matching its variant fires.
    observeForeverNonNull { newState ->
        newState
            .doOnSuccess(onSuccess)
            .doOnError(onError)
    }
    return this
}

fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>>
        NonNullMutableLiveData<T>.observeSuccess(
    onSuccess: (OperationState.Success<DataT>) -> Unit
): NonNullMutableLiveData<T> {
    observeForeverNonNull { newState ->
        newState.doOnSuccess(onSuccess)
    }
    return this
}

fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>, OutT>
        LiveData<T>.mapSuccess(
    onSuccess: (OperationState.Success<DataT>) -> OutT
): LiveData<OutT> {
    // Until the first Success arrives, the mediator holds no value, and later Error or Idle states
    // leave its last value unchanged.
    return MediatorLiveData<OutT>().also { mediator ->
        mediator.addSource(this) { state ->
            state.doOnSuccess { mediator.value = onSuccess(it) }
        }
    }
}

fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>>
        NonNullMutableLiveData<T>.observeError(
    onError: (OperationState.Error<ErrorT>) -> Unit
): NonNullMutableLiveData<T> {
    observeForeverNonNull { newState ->
        newState.doOnError(onError)
    }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>>
        /**
         * Through set, this publishes Idle to every observer like any other state.
         */
        NonNullMutableLiveData<T>.reset() {
    set(OperationState.Idle as T)
}

/**
 * Sets [newValue] on a live data whose value type is only known through an `out` projection.
 */
@Suppress("UNCHECKED_CAST")
private fun <DataT, ErrorT, T : OperationState<DataT, ErrorT>>
        NonNullMutableLiveData<out T>.set(newValue: T) {
    (this as NonNullMutableLiveData<T>).value = newValue
}
