/*
 * Contract between an action menu view and its state holder.
 */
package com.quadafen.playplex.tv.modulesapi.actionmenu

import androidx.lifecycle.LiveData

/**
 * The state of an action menu: the items it shows, and what happens when one is picked.
 */
interface ActionMenuViewModel {
    /**
     * LiveData, so the view observes the list and redraws when it changes.
     */
    val items: LiveData<List<ActionMenuItem>>

    /**
     * Gets the item that was picked; what happens next is up to the implementation.
     */
    fun onItemClicked(item: ActionMenuItem)
}
