/*
 * Turns any Throwable into error models by asking NetworkErrorIdentifier to classify it. The raw
 * model is returned as the identifier gives it, and the UI model is read from the raw model's
 * networkErrorModel property.
 */
package com.ralleria.android.auth.internal.base.presenter

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.internal.base.network.errors.NetworkErrorIdentifier

class NetworkErrorModelConverterImpl(private val networkErrorIdentifier: NetworkErrorIdentifier) :
    NetworkErrorModelConverter {

    override fun toNetworkErrorUiModel(error: Throwable): NetworkErrorModel =
        networkErrorIdentifier.identifyError(error).networkErrorModel

    /**
     * Each call classifies the error again, and neither method keeps the result for the other to
     * use.
     */
    override fun toRawNetworkErrorUiModel(error: Throwable): RawNetworkErrorModel =
        networkErrorIdentifier.identifyError(error)
}
