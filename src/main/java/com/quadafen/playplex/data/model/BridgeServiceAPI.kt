/*
 * Both levels are nullable: check data before reading url, deeplink or entityType, because either
 * level may be missing.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of the bridge service: where a shared link leads (a URL and a deep link) and the type of
 * item it opens.
 */
data class BridgeServiceAPI(
    val data: BridgeServiceDataAPI? = null
) {
    data class BridgeServiceDataAPI(
        val url: String? = null,
        val deeplink: String? = null,
        val entityType: String? = null
    )
}
