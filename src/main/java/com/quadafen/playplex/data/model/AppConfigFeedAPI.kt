/*
 * App config feed response, where config data and the test assignment may each be absent.
 */
package com.quadafen.playplex.data.model

data class AppConfigFeedAPI(
    val data: AppConfigFeedDataAPI? = null,
    val test: AbTestAPI? = null
)
