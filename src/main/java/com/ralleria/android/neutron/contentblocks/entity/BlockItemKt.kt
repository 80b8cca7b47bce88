/*
 * Wraps each core model in a tile, keeping list order and size.
 */
package com.ralleria.android.neutron.contentblocks.entity

import com.quadafen.playplex.main.model.CoreModel

fun List<CoreModel>.toBlockItems(): List<BlockItem> =
    map(BlockItem::Tile)
