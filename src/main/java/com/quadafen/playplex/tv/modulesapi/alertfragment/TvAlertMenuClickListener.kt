package com.quadafen.playplex.tv.modulesapi.alertfragment

import com.quadafen.playplex.tv.modulesapi.actionmenu.MenuAction

interface TvAlertMenuClickListener<T : MenuAction> {
    /**
     * Called when an action menu item is clicked.
     *
     * [item] is of type T - can be cast to feature-specific type
     */
    fun onMenuItemClicked(item: T)

    /**
     * The cast is unchecked, so callers must pass only items of type T.
     */
    @Suppress("UNCHECKED_CAST")
    fun onItemClicked(item: MenuAction) {
        item?.let { onMenuItemClicked(item as T) }
    }
}
