/*
 * Holds event payloads; the only variant carries the affected profile's id.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonClass

sealed class EventPayload {
    @JsonClass(generateAdapter = true)
    data class ProfileNotificationPayload(val profileId: String): EventPayload()
}
