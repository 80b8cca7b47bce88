/*
 * Converts a domain LayoutType into its matching ContentBlockGridType, one case per value;
 * UNDEFINED has no grid and throws IllegalArgumentException, so callers must filter it out first.
 */
package com.ralleria.android.neutron.contentblocks.extension

import com.ralleria.android.neutron.contentblocks.ContentBlockGridType
import com.quadafen.playplex.domain.model.LayoutType

fun LayoutType.toContentBlockGridType() = when (this) {
    LayoutType.ONE_ITEM -> ContentBlockGridType.OneItemGrid
    LayoutType.TWO_ITEMS -> ContentBlockGridType.TwoItemsGrid
    LayoutType.FOUR_ITEMS -> ContentBlockGridType.FourItemsGrid
    LayoutType.SIX_ITEMS -> ContentBlockGridType.SixItemsGrid
    LayoutType.UNDEFINED -> throw IllegalArgumentException("Layout type is undefined!")
}
