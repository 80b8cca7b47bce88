/*
 * Implements both access status reads on top of the one provider method, getRawAccessStatus. Each
 * call to either read makes its own provider call. The parsed read takes parsedData out of the raw
 * response before mapping. The raw read maps the response as it is, using mapToRawResult. Both use
 * the same NetworkResultMapper.
 */
package com.ralleria.android.auth.internal.accessstatus.repository

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.ralleria.android.auth.internal.accessstatus.boundary.ContentAccessStatusProvider
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToRawResult
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal class ContentAccessStatusRepositoryImpl(
    private val provider: ContentAccessStatusProvider,
    private val resultMapper: NetworkResultMapper
) : ContentAccessStatusRepository {

    /**
     * parsedData is taken out before mapToResult, so the mapper only ever sees the parsed status
     * and never the raw wrapper.
     */
    override fun getAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<ContentAccessStatus, NetworkErrorModel>> =
        provider.getRawAccessStatus(cobrandingLogoSchema)
            .map { it.parsedData }
            .mapToResult(resultMapper)

    /**
     * No unwrapping is done here; the RawResponse goes to mapToRawResult whole, so its error side
     * is RawNetworkErrorModel.
     */
    override fun getRawAccessStatus(cobrandingLogoSchema: LogoSchema): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>> =
        provider.getRawAccessStatus(cobrandingLogoSchema).mapToRawResult(resultMapper)
}
