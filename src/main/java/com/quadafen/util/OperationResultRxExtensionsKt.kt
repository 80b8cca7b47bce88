/*
 * Extends RxJava Singles of OperationResult so a chain can transform only the success or only the
 * error side. Each operator unwraps the result, applies its lambda to the matching branch and
 * rewraps it, while the other branch passes through with its data untouched. An Error therefore
 * skips every success-side step. startWithProgress turns a result into an Observable of
 * OperationState, and the last two helpers lift a plain value straight into a Single result.
 */
@file:JvmName("OperationResultRxExtensionsKt")

package com.quadafen.util

import com.sybenia.shared.rx.startWith

import io.reactivex.Observable
import io.reactivex.Single

fun <DataT : Any, ErrorT : Any, OutDataT : Any> Single<OperationResult<DataT, ErrorT>>.mapSuccessResult(
    successMapper: (DataT) -> OutDataT
): Single<OperationResult<OutDataT, ErrorT>> = this.map { it.mapSuccess(successMapper) }

fun <DataT : Any, ErrorT : Any, OutErrorT : Any> Single<OperationResult<DataT, ErrorT>>.mapErrorResult(
    errorMapper: (ErrorT) -> OutErrorT
): Single<OperationResult<DataT, OutErrorT>> = this.map { it.mapError(errorMapper) }

fun <DataT : Any, ErrorT : Any> Single<OperationResult<DataT, ErrorT>>.doOnSuccessResult(
    onSuccess: (DataT) -> Unit
): Single<OperationResult<DataT, ErrorT>> = this.map { it.doOnSuccess(onSuccess) }

/**
 * Recovers by turning error data into success data, so the returned Single emits only Success
 * values.
 */
fun <DataT : Any, ErrorT : Any> Single<OperationResult<DataT, ErrorT>>.mapErrorResultAsSuccess(
    mapper: (ErrorT) -> DataT
): Single<OperationResult<DataT, ErrorT>> = map {
    when (it) {
        is OperationResult.Success -> it
        is OperationResult.Error -> mapper(it.errorData).toOperationSuccess<DataT, ErrorT>()
    }
}

/**
 * Unlike flatMapOnSuccess, the mapper's Single yields raw data, which is wrapped as Success, and
 * its Rx failures stay Rx errors.
 */
fun <DataT : Any, ErrorT : Any, OutDataT : Any> Single<OperationResult<DataT, ErrorT>>.flatMapSuccessResult(
    successMapper: (DataT) -> Single<OutDataT>
): Single<OperationResult<OutDataT, ErrorT>> = flatMap {
    when (it) {
        is OperationResult.Success -> successMapper(it.data).map { it.toOperationSuccess<OutDataT, ErrorT>() }
        is OperationResult.Error -> Single.just(it.errorData.toOperationError<OutDataT, ErrorT>())
    }
}

fun <DataT : Any, ErrorT : Any, OutDataT : Any> Single<OperationResult<DataT, ErrorT>>.flatMapOnSuccess(
    successMapper: (DataT) -> Single<OperationResult<OutDataT, ErrorT>>
): Single<OperationResult<OutDataT, ErrorT>> = flatMap {
    when (it) {
        is OperationResult.Success -> successMapper(it.data)
        is OperationResult.Error -> Single.just(it.errorData.toOperationError<OutDataT, ErrorT>())
    }
}

fun <DataT : Any, ErrorT : Any> Single<OperationResult<DataT, ErrorT>>.startWithProgress(): Observable<OperationState<DataT, ErrorT>> {
    // InProgress is emitted on subscription, before the Single's result arrives as a state.
    return this.map { it.toOperationState() }.startWith(OperationState.InProgress)
}

fun <DataT : Any, ErrorT : Any> DataT.singleSuccessResult(): Single<OperationResult<DataT, ErrorT>> =
    Single.just(OperationResult.Success<DataT>(this))

fun <DataT : Any, ErrorT : Any> ErrorT.singleErrorResult(): Single<OperationResult<DataT, ErrorT>> =
    Single.just(OperationResult.Error<ErrorT>(this))
