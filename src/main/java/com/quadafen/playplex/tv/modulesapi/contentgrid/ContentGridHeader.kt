/*
 * Holds a grid header's title and subtitle, and whether the header shows.
 */
package com.quadafen.playplex.tv.modulesapi.contentgrid

/**
 * The title row above a content grid; an empty title hides it.
 */
data class ContentGridHeader(
    val title: String = "",
    val subtitle: String = ""
) {
    /**
     * Blank also hides it: a title of only spaces gives false, and a subtitle alone never shows
     * the header.
     */
    val isVisible: Boolean
        get() = title.isNotBlank()

    /**
     * Shared hidden header with an empty title.
     */
    companion object {
        @JvmField
        val NONE = ContentGridHeader()
    }
}
