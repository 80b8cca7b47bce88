/*
 * Extension functions let a Single or Completable be passed into NetworkResultMapper through
 * compose, so callers can write call().mapToResult(mapper) as a chained call.
 */
@file:JvmName("NetworkResultMapperKt")

package com.ralleria.android.auth.internal.base.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.quadafen.util.OperationResult

import io.reactivex.Completable
import io.reactivex.Single

internal fun <T : Any> Single<T>.mapToResult(mapper: NetworkResultMapper)
    : Single<OperationResult<T, NetworkErrorModel>> =
    compose {
        mapper.mapToResult(it)
    }

/**
 * A Completable has no value, so it first becomes a Single that emits Unit on completion. An error
 * still becomes an error result.
 */
internal fun Completable.mapToResult(mapper: NetworkResultMapper)
    : Single<OperationResult<Unit, NetworkErrorModel>> =
    toSingleDefault(Unit).compose { mapper.mapToResult(it) }


internal fun <T : Any> Single<RawResponse<T>>.mapToRawResult(mapper: NetworkResultMapper)
    : Single<OperationResult<RawResponse<T>, RawNetworkErrorModel>> =
    compose {
        mapper.mapToRawResult(it)
    }
