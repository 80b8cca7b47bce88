/*
 * Two-case result type. Each branch sets the other type parameter to Nothing. The helpers read a
 * branch, run side effects on it or map it, and pass the other branch through unchanged.
 * toOperationState converts a result into the matching finished OperationState.
 */
package com.quadafen.util

/**
 * The outcome of an operation that either produced [Success.data] or failed with [Error.errorData].
 * Both type parameters are covariant, so a `Success<D>` is an `OperationResult<D, E>` for any error type.
 */
sealed class OperationResult<out DataT, out ErrorT> {

    /**
     * Because the error type is Nothing and the parameters are covariant, Success(5) fits wherever
     * an OperationResult<Int, String> is expected.
     */
    data class Success<out DataT>(val data: DataT) : OperationResult<DataT, Nothing>()

    /**
     * Being a data class, two Errors with equal errorData are equal.
     */
    data class Error<out ErrorT>(val errorData: ErrorT) : OperationResult<Nothing, ErrorT>()

    /** The data of a [Success], otherwise null. */
    val successData: DataT?
        get() = (this as? Success)?.data

    /** Runs [action] with the data when this is a [Success]; returns this result for chaining. */
    inline fun doOnSuccess(action: (DataT) -> Unit): OperationResult<DataT, ErrorT> {
        // The smart cast to Success gives direct access to data inside the inline body.
        if (this is Success) action(data)
        // Returns the same instance, so doOnSuccess and doOnError can chain in either order
        // without copying.
        return this
    }

    /** Runs [action] with the error when this is an [Error]; returns this result for chaining. */
    inline fun doOnError(action: (ErrorT) -> Unit): OperationResult<DataT, ErrorT> {
        if (this is Error) action(errorData)
        return this
    }

    /** Maps the data of a [Success]; an [Error] passes through unchanged. */
    inline fun <OutDataT> mapSuccess(mapper: (DataT) -> OutDataT): OperationResult<OutDataT, ErrorT> =
        when (this) {
            is Success -> Success(mapper(data))
            is Error -> this
        }

    /** Maps the error of an [Error]; a [Success] passes through unchanged. */
    inline fun <OutErrorT> mapError(mapper: (ErrorT) -> OutErrorT): OperationResult<DataT, OutErrorT> =
        when (this) {
            is Success -> this
            is Error -> Error(mapper(errorData))
        }

    /** The finished state of this result: [OperationState.Success] or [OperationState.Error]. */
    fun toOperationState(): OperationState<DataT, ErrorT> =
        when (this) {
            is Success -> OperationState.Success(data)
            is Error -> OperationState.Error(errorData)
        }
}
