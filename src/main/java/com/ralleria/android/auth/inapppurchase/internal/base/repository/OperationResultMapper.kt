/*
 * Wraps an Rx Single so that it never signals an error downstream. A value becomes an
 * OperationResult success, and any error becomes an OperationResult error built by the injected
 * ErrorModelConverter.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class OperationResultMapper<ErrorT : Any>(
        private val errorModelConverter: ErrorModelConverter<ErrorT>) {

    fun <T : Any> mapToResult(action: Single<T>): Single<OperationResult<T, ErrorT>> {
        return action
                .map { createSuccessResult<T>(it) }
                .onErrorReturn { createErrorResult<T>(it) }
    }

    private fun <T : Any> createSuccessResult(data: T): OperationResult<T, ErrorT> {
        return data.toOperationSuccess()
    }

    private fun <T : Any> createErrorResult(error: Throwable): OperationResult<T, ErrorT> {
        return errorModelConverter.toErrorModel(error).toOperationError()
    }
}
