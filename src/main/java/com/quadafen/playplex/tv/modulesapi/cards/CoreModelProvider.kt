/*
 * Contract for a card that holds a content item.
 */
package com.quadafen.playplex.tv.modulesapi.cards

import com.quadafen.playplex.main.model.CoreModel

interface CoreModelProvider {
    /**
     * The content item a card shows.
     */
    val coreModel: CoreModel
}
