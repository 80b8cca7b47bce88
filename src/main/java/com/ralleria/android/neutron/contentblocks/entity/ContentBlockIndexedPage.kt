/*
 * Holds page-indexed items with their layout types and template, and joins adjacent pages whose
 * layout types match.
 */
package com.ralleria.android.neutron.contentblocks.entity

import com.quadafen.playplex.domain.model.LayoutType
import com.quadafen.playplex.domain.model.TemplateType

data class ContentBlockIndexedPage(
    val items: List<BlockItemWithPageIndex>,
    val layoutTypes: List<LayoutType>,
    val templateType: TemplateType
) {

    companion object {
        /**
         * Starting value with no items, no layout types and an undefined template.
         */
        val EMPTY = ContentBlockIndexedPage(
            items = emptyList(),
            layoutTypes = emptyList(),
            templateType = TemplateType.UNDEFINED,
        )
    }

    fun mergeWith(other: ContentBlockIndexedPage): ContentBlockIndexedPage =
        assumingMatchingLayoutTypesMergeItemsWith(other)

    private fun assumingMatchingLayoutTypesMergeItemsWith(other: ContentBlockIndexedPage): ContentBlockIndexedPage {
        // Lists compare by element and order, so [A, B] against [B, A] throws
        // IllegalArgumentException instead of merging.
        require(this.layoutTypes == other.layoutTypes) { "Layout types for adjacent regular grids must be the same! Actually encountered: ${this.layoutTypes} vs. ${other.layoutTypes}" }
        // Result keeps this page's layout types and template, drops other's template, and appends
        // other's items after ours.
        return this.copy(items = this.items + other.items)
    }

}
