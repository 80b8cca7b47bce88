/*
 * Contract for a card that shows a content title.
 */
package com.quadafen.playplex.tv.modulesapi.cards

interface ContentTitleProvider {
    /**
     * The title of the content a card shows.
     */
    val contentTitle: String
}
