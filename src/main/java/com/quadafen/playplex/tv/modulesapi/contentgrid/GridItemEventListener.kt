/*
 * Contract for focus and click callbacks on content grid items.
 */
package com.quadafen.playplex.tv.modulesapi.contentgrid

import com.quadafen.playplex.main.model.CoreModel

/**
 * Told when an item of a content grid is focused or clicked.
 */
interface GridItemEventListener {
    /**
     * rowIndex and itemIndex give the item's position, and coreModel gives its content.
     */
    fun onItemFocused(rowIndex: Int, itemIndex: Int, coreModel: CoreModel)

    fun onItemClicked(rowIndex: Int, itemIndex: Int, coreModel: CoreModel)
}
