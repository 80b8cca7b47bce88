/*
 * Holds the session, profile and region data that EdenCore packs into each event.
 */
package com.ralleria.android.eden.api.model

data class UserContext(
    val authSessionId: String,
    val profileId: String?,
    val accessMethodIds: List<String>,
    val geoRegion: String,
    val feedRegion: String
)
