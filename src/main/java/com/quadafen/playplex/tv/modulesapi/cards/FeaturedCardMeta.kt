/*
 * Text for a featured card. actionText defaults to -1 and the other fields default to empty.
 */
package com.quadafen.playplex.tv.modulesapi.cards

data class FeaturedCardMeta(
    val title: String = "",
    val subtitle: String = "",
    val htmlDescription: String = "",
    val actionText: Int = -1
)
