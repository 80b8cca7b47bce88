/*
 * Turns the bridge-service response into a non-null domain value, so callers never test for null.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.BridgeServiceAPI
import com.quadafen.playplex.domain.model.BridgeService
import javax.inject.Inject

class BridgeServiceMapper @Inject constructor() {

    /**
     * A missing answer gives BridgeService.NONE; missing fields become "".
     */
    fun mapData(api: BridgeServiceAPI?): BridgeService {
        // Only a missing data block yields NONE. A data block that is present but empty gives
        // empty strings.
        val data = api?.data ?: return BridgeService.NONE
        return BridgeService(
            url = data.url.orEmpty(),
            deeplink = data.deeplink.orEmpty(),
            entityType = data.entityType.orEmpty()
        )
    }
}
