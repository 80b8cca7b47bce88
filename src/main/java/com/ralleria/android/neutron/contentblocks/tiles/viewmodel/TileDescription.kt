/*
 * Holds a tile's description header texts and whether the description is visible.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

data class TileDescription(val isVisible: Boolean = false, val header: String = "", val subHeader: String = "")
