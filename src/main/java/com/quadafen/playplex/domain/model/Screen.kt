/*
 * Holds one loaded screen feed, with its display fields and the module rows it is built from, and
 * a shared empty screen for the time before one loads.
 */
package com.quadafen.playplex.domain.model

/**
 * A screen feed: its display fields (a winback screen's images and texts too) and the modules (rows) it is made of.
 */
data class Screen(
    val id: String = "",
    val name: String = "",
    val title: String? = null,
    val backgroundColor: String? = null,
    val headerImageUrlPhone: String? = null,
    val headerImageUrlTablet: String? = null,
    val modules: List<Module> = emptyList(),
    val images: List<Image> = emptyList(),
    val shortDescription: String? = null,
    val description: String? = null
) {
    /**
     * An instance with every default: an empty id, name and lists, and null texts, so callers can
     * hold a non-null screen before a feed arrives.
     */
    companion object {
        @JvmField
        val NONE = Screen()
    }
}
