/*
 * Declares two read calls that each yield a Single of an OperationResult. execute yields the
 * status or a NetworkErrorModel, while executeRaw wraps the same status in a RawResponse and fails
 * with a RawNetworkErrorModel.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Fetches the content access status from the auth server and keeps the auth check info it gives;
 * executeRaw also hands back the raw response (for the web API).
 */
interface ContentAccessStatusUseCase {
    fun execute(): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>>

    fun executeRaw(): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>>
}
