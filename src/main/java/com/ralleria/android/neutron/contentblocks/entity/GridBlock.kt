/*
 * Ties a grid type to the page-indexed items laid out in that grid.
 */
package com.ralleria.android.neutron.contentblocks.entity

import com.ralleria.android.neutron.contentblocks.ContentBlockGridType

data class GridBlock(
    val gridType: ContentBlockGridType,
    val gridItems: List<BlockItemWithPageIndex>
)
