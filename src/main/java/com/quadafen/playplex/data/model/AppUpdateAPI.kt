package com.quadafen.playplex.data.model

/**
 * The "appUpdate" block of the configuration: asks the user to update the app.
 */
data class AppUpdateAPI(
    val images: List<ImageAPI>? = null,
    val updateURL: String? = null,
    val forcedUpdate: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val secondaryTitle: String? = null,
    val secondaryDescription: String? = null
)
