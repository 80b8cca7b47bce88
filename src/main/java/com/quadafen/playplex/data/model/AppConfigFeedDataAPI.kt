package com.quadafen.playplex.data.model

/**
 * The "data" part of the configuration feed; the configuration itself may be missing.
 */
data class AppConfigFeedDataAPI(
    val appConfiguration: AppConfigurationAPI? = null
)
