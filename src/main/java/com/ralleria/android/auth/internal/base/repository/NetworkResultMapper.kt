/*
 * Wraps a network Single so that it never fails downstream. A value becomes an OperationResult
 * success, and any error is passed through NetworkErrorModelConverter and becomes an
 * OperationResult error that carries the model. A second path does the same for RawResponse values
 * and keeps the RawNetworkErrorModel form of the error. Callers then handle one result type and
 * don't need onError.
 */
package com.ralleria.android.auth.internal.base.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single

class NetworkResultMapper(
    private val errorModelConverter: NetworkErrorModelConverter
) {
    /**
     * onErrorReturn comes after map, so an exception thrown while building the success result also
     * becomes an error result.
     */
    fun <T : Any> mapToResult(networkAction: Single<T>): Single<OperationResult<T, NetworkErrorModel>> {
        return networkAction
            .map { createSuccessResult(it) }
            .onErrorReturn { convertToNetworkError(it) }
    }

    fun <T : Any> mapToRawResult(networkAction: Single<RawResponse<T>>)
        : Single<OperationResult<RawResponse<T>, RawNetworkErrorModel>> {
        return networkAction
            .map { createRawSuccessResult(it) }
            .onErrorReturn { convertToRawNetworkError(it) }
    }

    private fun <T : Any> createSuccessResult(data: T): OperationResult<T, NetworkErrorModel> = data.toOperationSuccess()

    private fun <T : Any> createRawSuccessResult(data: RawResponse<T>): OperationResult<RawResponse<T>, RawNetworkErrorModel> =
        data.toOperationSuccess()

    /**
     * T only fits the error result to the Single's type; no T value is involved.
     */
    private fun <T : Any> convertToNetworkError(error: Throwable)
        : OperationResult<T, NetworkErrorModel> = errorModelConverter.toNetworkErrorUiModel(error).toOperationError()

    private fun <T : Any> convertToRawNetworkError(error: Throwable)
        : OperationResult<RawResponse<T>, RawNetworkErrorModel> = errorModelConverter.toRawNetworkErrorUiModel(error).toOperationError()
}
