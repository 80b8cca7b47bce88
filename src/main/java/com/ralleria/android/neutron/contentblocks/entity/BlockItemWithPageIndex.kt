/*
 * Pairs a block item with a page index that stays attached when pages are merged.
 */
package com.ralleria.android.neutron.contentblocks.entity

data class BlockItemWithPageIndex(
    val item: BlockItem,
    val pageIndex: Int,
)
