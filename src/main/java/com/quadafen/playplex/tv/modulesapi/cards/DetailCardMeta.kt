/*
 * Holds the text and duration shown on a detail card, with every field defaulting to blank or
 * zero. Each has-flag is computed once, at construction.
 */
package com.quadafen.playplex.tv.modulesapi.cards

data class DetailCardMeta(
    val title: String = "",
    val subtitle1: String = "",
    val subtitle2: String = "",
    val description: String = "",
    val airDate: String = "",
    val contentRating: String = "",
    val durationMs: Long = 0L,
    val timecode: String = "",
) {
    /**
     * Whitespace-only text counts as absent, so a title of " " gives false. These flags are body
     * properties and so take no part in equals or copy.
     */
    val hasTitle: Boolean = title.isNotBlank()
    val hasSubtitle1: Boolean = subtitle1.isNotBlank()
    val hasSubtitle2: Boolean = subtitle2.isNotBlank()
    val hasDescription: Boolean = description.isNotBlank()
    val hasAirDate: Boolean = airDate.isNotBlank()
    val hasContentRating: Boolean = contentRating.isNotBlank()
    val hasTimecode: Boolean = timecode.isNotBlank()
}
