/*
 * Converts the same throwable two ways; the raw variant serves callers that must pass the server's
 * error body along.
 */
package com.ralleria.android.auth.internal.base.presenter

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel

/**
 * Turns a failed call's throwable into the error model the SDK reports.
 */
interface NetworkErrorModelConverter {

    fun toNetworkErrorUiModel(error: Throwable): NetworkErrorModel

    /**
     * The same, together with the error body as the server sent it.
     */
    fun toRawNetworkErrorUiModel(error: Throwable): RawNetworkErrorModel
}
