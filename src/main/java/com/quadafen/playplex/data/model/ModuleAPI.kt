package com.quadafen.playplex.data.model

/**
 * One entry of a screen's "modules" list; it wraps the module itself.
 */
data class ModuleAPI(
    val module: ModuleDataAPI? = null
)
