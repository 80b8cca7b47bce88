/*
 * Contract for reacting when the row holding an item gains or loses focus.
 */
package com.quadafen.playplex.tv.modulesapi.contentgrid

interface GridItemParentFocusListener {
    /**
     * Called when the grid (row) holding the item gains or loses focus.
     */
    fun onParentFocusChanged(hasFocus: Boolean)
}
