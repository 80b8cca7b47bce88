/*
 * Describes one page of block items with layouts, template and an expected page count, and builds
 * single-item row pages.
 */
package com.ralleria.android.neutron.contentblocks.entity

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.LayoutType
import com.quadafen.playplex.domain.model.TemplateType

data class ContentBlockPage(
    val items: List<BlockItem>,
    val layoutTypes: List<LayoutType>,
    val templateType: TemplateType,
    val expectedPagesCount: Int = 0
) {

    companion object {

        /**
         * Empty page: no items or layouts, undefined template, zero expected pages.
         */
        val EMPTY = ContentBlockPage(
            items = emptyList(),
            layoutTypes = emptyList(),
            templateType = TemplateType.UNDEFINED,
            expectedPagesCount = 0
        )

        /**
         * Row pages hold one item with a single-item layout in a featured grid, expecting three
         * pages.
         */
        fun createEditorialRow(
            title: String,
            dataSource: String,
        ): ContentBlockPage =
            ContentBlockPage(
                listOf(BlockItem.EditorialRow(title, dataSource)),
                listOf(LayoutType.ONE_ITEM),
                TemplateType.FEATURED_GRID,
                DEFAULT_PAGES_COUNT_FOR_ROW
            )

        /**
         * Same shape as an editorial row but holding a download row limited to showOnlyType,
         * UNDEFINED by default.
         */
        fun createDownloadsRow(
            showOnlyType: EntityType = EntityType.UNDEFINED
        ) =
            ContentBlockPage(
                listOf(BlockItem.DownloadRow(showOnlyType)),
                listOf(LayoutType.ONE_ITEM),
                TemplateType.FEATURED_GRID,
                DEFAULT_PAGES_COUNT_FOR_ROW
            )
    }

}
