/*
 * Collects the Adjust device id into AdjustMarketingIds, adding the Google advertising id only
 * when the client config enables sending it.
 */
package com.ralleria.android.neutron.adjust.internal

import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIds
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIdsProvider
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

internal class AdjustMarketingIdsProviderImpl @Inject constructor(
    private val adjustWrapper: AdjustWrapper,
    private val adjustClientConfig: AdjustClientConfig
) : AdjustMarketingIdsProvider {

    override fun getMarketingIds(): Single<AdjustMarketingIds> =
        if (adjustClientConfig.sendGoogleAdIdEnabled) {
            // A failed advertising-id lookup is not treated as an error here. It falls back to ids
            // without the Google ad id, so the Single still emits.
            adjustWrapper.getGoogleAdId().map { googleAdId ->
                if (googleAdId is OperationResult.Success<String>) {
                    AdjustMarketingIds(adjustWrapper.getAdid(), googleAdId.data)
                } else {
                    AdjustMarketingIds(adjustWrapper.getAdid())
                }
            }
        } else {
            // getAdid is read at call time and may be null before the SDK has assigned an id.
            Single.just(
                AdjustMarketingIds(adjustWrapper.getAdid())
            )
        }
}
