/*
 * Lets a stream of operation states chain a Single-returning step that runs only on Success, while
 * Idle, InProgress and Error pass straight through.
 */
package com.quadafen.util

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Error is rebuilt with the same error data so that it carries the new data type, and the mapper's
 * result is turned back into a state through toOperationState.
 */
fun <DataT, ErrorT, OutDataT> Observable<OperationState<DataT, ErrorT>>.flatMapSingleOnSuccess(
    successMapper: (DataT) -> Single<OperationResult<OutDataT, ErrorT>>
): Observable<OperationState<OutDataT, ErrorT>> =
    flatMapSingle { operationResult ->
        when (operationResult) {
            is OperationState.Idle -> Single.just(OperationState.Idle)
            is OperationState.InProgress -> Single.just(OperationState.InProgress)
            is OperationState.Error -> Single.just(OperationState.Error(operationResult.errorData))
            is OperationState.Success -> successMapper(operationResult.data).map { it.toOperationState() }
        }
    }
