/*
 * Builds the base megabeacon context map from app context data, keyed by the recommendation names.
 * Every pair whose value is null is dropped.
 */
@file:JvmName("AppContextDataExt")

package com.quadafen.android.bento.megabeacon.report

import com.quadafen.android.bento.core.AppContextData
import com.quadafen.android.bento.megabeacon.constants.RecommendationsNames

fun AppContextData.toMegabeaconContextData(): Map<String, String?> {
    // For example, with no profileId the result has no profileId key at all, rather than a key
    // mapped to null.
    return sequenceOf(
            RecommendationsNames.AUTH_SESSION_ID to deviceId,
            RecommendationsNames.DEVICE_ID to deviceId,
            RecommendationsNames.PROFILE_ID to profileId,
            RecommendationsNames.SUBSCRIPTION_ID to subscriptionId,
            RecommendationsNames.PLATFORM to platform,
            RecommendationsNames.BRAND to brand,
            RecommendationsNames.REGION to region
    ).filter { it.second != null }.toMap()
}
