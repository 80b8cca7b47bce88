/*
 * Extension shortcuts that pass a Single or Completable through an OperationResultMapper, so
 * callers can chain mapToResult. A Completable is emitted as Unit and then follows the Single
 * path.
 */
@file:JvmName("OperationResultMapperKt")

package com.ralleria.android.auth.inapppurchase.internal.base.repository

import com.quadafen.util.OperationResult
import io.reactivex.Completable
import io.reactivex.Single

internal fun <T : Any, ErrorT : Any> Single<T>.mapToResult(mapper: OperationResultMapper<ErrorT>): Single<OperationResult<T, ErrorT>> {
    return compose { action -> mapper.mapToResult(action) }
}

internal fun <ErrorT : Any> Completable.mapToResult(mapper: OperationResultMapper<ErrorT>): Single<OperationResult<Unit, ErrorT>> {
    return toSingleDefault(Unit).mapToResult(mapper)
}
