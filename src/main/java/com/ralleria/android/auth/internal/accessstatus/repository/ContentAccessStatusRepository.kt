/*
 * Defines the content access status repository. It has two reads, each taking a cobranding logo
 * schema. One returns the parsed status with a NetworkErrorModel. The other keeps the raw response
 * with a RawNetworkErrorModel. The companion Factory gets a ContentAccessStatusProvider from the
 * network services factory and wraps it, with the mapper, in the implementation.
 */
package com.ralleria.android.auth.internal.accessstatus.repository

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.ralleria.android.auth.internal.accessstatus.boundary.ContentAccessStatusProvider
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal interface ContentAccessStatusRepository {
    /**
     * Gives only the parsed status, so whatever else the raw response holds is dropped.
     */
    fun getAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>>
    /**
     * Keeps the whole RawResponse, and its error type is the raw variant rather than
     * NetworkErrorModel.
     */
    fun getRawAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>>

    companion object Factory {
        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): ContentAccessStatusRepository {
            // The provider comes from the network services factory, the same way the access
            // settings service is built.
            val provider = networkServicesFactory.create(ContentAccessStatusProvider::class)

            return ContentAccessStatusRepositoryImpl(provider, networkResultMapper)
        }
    }
}
