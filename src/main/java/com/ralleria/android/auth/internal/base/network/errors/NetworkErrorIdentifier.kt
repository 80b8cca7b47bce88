/*
 * Maps any throwable from a network call onto a RawNetworkErrorModel, so callers need not inspect
 * exception types themselves.
 */
package com.ralleria.android.auth.internal.base.network.errors

import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel

/**
 * Tells what kind of failure a network call ended with.
 */
interface NetworkErrorIdentifier {

    fun identifyError(error: Throwable): RawNetworkErrorModel
}
