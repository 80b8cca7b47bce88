package com.quadafen.playplex.data.model

/**
 * One entry of the configuration's "screens" list; it wraps the screen itself.
 */
data class AppConfigScreenAPI(
    val screen: AppConfigScreenDataAPI? = null
)
