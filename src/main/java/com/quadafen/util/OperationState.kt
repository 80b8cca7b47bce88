/*
 * Four-way state of an operation for the UI. Idle and InProgress are single objects shared by
 * every type pair, while Success and Error carry the outcome. The inProgress, success, error and
 * successData members let layouts and callers test the state without a when-expression.
 * toOperationResult turns a finished state back into an OperationResult.
 */
package com.quadafen.util

/**
 * The state of an operation as a screen shows it: not started ([Idle]), running ([InProgress]),
 * or finished with [Success] or [Error]. Both type parameters are covariant, like [OperationResult].
 */
sealed class OperationState<out DataT, out ErrorT> {

    /** Nothing has been started yet (or the state was reset). */
    object Idle : OperationState<Nothing, Nothing>()

    /** The states in which the operation is still running. */
    sealed class Progress : OperationState<Nothing, Nothing>()

    /** The operation has started and not finished. */
    object InProgress : Progress()

    /**
     * The error type is Nothing, so by covariance one Success fits any OperationState with the
     * same data type.
     */
    data class Success<out DataT>(val data: DataT) : OperationState<DataT, Nothing>()

    /**
     * The data type is Nothing, so one Error fits any OperationState with the same error type.
     */
    data class Error<out ErrorT>(val errorData: ErrorT) : OperationState<Nothing, ErrorT>()

    /** True while the operation runs; read by layouts as `state.inProgress`. */
    val inProgress: Boolean
        get() = this is Progress

    /**
     * Same value as inProgress, offered as a function for callers that expect an is-method.
     */
    fun isInProgress(): Boolean = inProgress

    /**
     * Another function form of inProgress; it gives the same answer.
     */
    fun isProgress(): Boolean = inProgress

    /** True once the operation has finished successfully. */
    val success: Boolean
        get() = this is Success

    /** True once the operation has failed; read by layouts as `state.error`. */
    val error: Boolean
        get() = this is Error

    /** The data of a [Success], otherwise null. */
    val successData: DataT?
        get() = (this as? Success)?.data

    /** The result of a finished state ([Success] or [Error]); null while idle or in progress. */
    fun toOperationResult(): OperationResult<DataT, ErrorT>? =
        when (this) {
            is Success -> OperationResult.Success(data)
            is Error -> OperationResult.Error(errorData)
            else -> null
        }

    /** Runs [action] when this is a [Success]; returns this state for chaining. */
    inline fun doOnSuccess(action: (Success<DataT>) -> Unit): OperationState<DataT, ErrorT> {
        // Unlike OperationResult.doOnSuccess, the action receives the whole Success state rather
        // than only its data.
        if (this is Success) action(this)
        return this
    }

    /** Runs [action] when this is an [Error]; returns this state for chaining. */
    inline fun doOnError(action: (Error<ErrorT>) -> Unit): OperationState<DataT, ErrorT> {
        if (this is Error) action(this)
        return this
    }
}
