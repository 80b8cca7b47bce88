/*
 * Holds the key strings used in megabeacon recommendation event maps. Both the app context
 * conversion and the actions write their values under these keys.
 */
package com.quadafen.android.bento.megabeacon.constants

object RecommendationsNames {
    const val CONTENT_ID = "contentId"
    const val PLATFORM = "platform"
    const val BRAND = "brand"
    const val REGION = "region"
    const val PROFILE_ID = "profileId"
    const val EVENT_TYPE = "eventType"
    const val AUTH_SESSION_ID = "authSessionId"
    const val DEVICE_ID = "deviceId"
    const val SUBSCRIPTION_ID = "subscriptionId"
    const val PLAYHEAD = "playhead"
    const val CONTENT_TYPE = "contentType"
    const val ACTION = "action"
    const val CONTENT_DURATION = "contentDuration"
}
