/*
 * Maps a cell position in a content block grid to a CellLayout built from four Android resource
 * IDs: cell spacing, line size, width share and aspect ratio. Each sealed subtype is a singleton
 * that fixes its cell count through itemsCount and chooses resources per index. Callers ask
 * generateCellLayout for each index from 0 to itemsCount - 1. Out-of-range indexes throw
 * IllegalArgumentException in every subtype except RowBlock.
 */
package com.ralleria.android.neutron.contentblocks

import com.ralleria.android.neutron.contentblocks.recycler.CellLayout

/**
 * itemsCount is the number of cells this grid type lays out, and it bounds the valid cellIndex
 * values.
 */
sealed class ContentBlockGridType(val itemsCount: Int) {

    /**
     * Returns resource IDs only; nothing here resolves them to actual sizes or ratios.
     */
    abstract fun generateCellLayout(cellIndex: Int): CellLayout

    object OneItemGrid : ContentBlockGridType(ONE_ITEM_GRID_SIZE) {
        private val spacingRes = R.fraction.grid_cell_spacing
        private val lineSizeRes = R.integer.one_item_grid_line_size

        override fun generateCellLayout(cellIndex: Int): CellLayout {
            // Only index 0 passes, since itemsCount is 1; that single cell always gets the long
            // share and the long aspect ratio.
            if (cellIndex < 0 || itemsCount <= cellIndex) {
                throw IllegalArgumentException("Incorrect cellIndex ($cellIndex) for one-item grid.")
            }

            return CellLayout(
                spacingRes,
                lineSizeRes,
                R.dimen.one_item_grid_item_share_long,
                R.string.one_item_grid_item_aspect_ratio_long
            )
        }
    }

    object TwoItemsGrid : ContentBlockGridType(TWO_ITEMS_GRID_SIZE) {
        private const val INDEX_FIRST = 0
        private const val INDEX_SECOND = 1

        private val spacingRes = R.fraction.grid_cell_spacing
        private val lineSizeRes = R.integer.two_items_grid_line_size

        override fun generateCellLayout(cellIndex: Int): CellLayout {
            // Rejects indexes outside 0..1 before the when runs, so the when below only ever sees
            // 0 or 1.
            if (cellIndex < 0 || itemsCount <= cellIndex) {
                throw IllegalArgumentException("Incorrect cellIndex ($cellIndex) for two-items grid.")
            }

            // Example: cellIndex 1 pairs the short width share with the short aspect ratio, while
            // cellIndex 0 gets the long pair. The Pair is destructured into two resource IDs.
            val (widthShareRes, aspectRatioRes) = when (cellIndex) {
                INDEX_FIRST -> R.dimen.two_items_grid_item_share_long to R.string.two_items_grid_item_aspect_ratio_long
                INDEX_SECOND -> R.dimen.two_items_grid_item_share_short to R.string.two_items_grid_item_aspect_ratio_short
                else -> throw IllegalArgumentException("Incorrect cellIndex ($cellIndex) for two-items grid.")
            }

            return CellLayout(
                spacingRes,
                lineSizeRes,
                widthShareRes,
                aspectRatioRes
            )
        }
    }

    object FourItemsGrid : ContentBlockGridType(FOUR_ITEMS_GRID_SIZE) {
        private const val INDEX_FIRST = 0
        private const val INDEX_SECOND = 1
        private const val INDEX_THIRD = 2
        private const val INDEX_FOURTH = 3

        private val spacingRes = R.fraction.grid_cell_spacing
        private val lineSizeRes = R.integer.four_items_grid_line_size

        override fun generateCellLayout(cellIndex: Int): CellLayout {
            // There is no separate range check here; any index other than 0 to 3 falls to else and
            // throws. The outer indexes 0 and 3 get the long pair and the inner indexes 1 and 2
            // get the short pair. For example, cellIndex 2 yields
            // four_items_grid_item_share_short.
            val (widthShareRes, aspectRatioRes) = when (cellIndex) {
                INDEX_FIRST, INDEX_FOURTH -> R.dimen.four_items_grid_item_share_long to R.string.four_items_grid_item_aspect_ratio_long
                INDEX_SECOND, INDEX_THIRD -> R.dimen.four_items_grid_item_share_short to R.string.four_items_grid_item_aspect_ratio_short
                else -> throw IllegalArgumentException("Incorrect cellIndex ($cellIndex) for four-items grid.")
            }

            return CellLayout(
                spacingRes,
                lineSizeRes,
                widthShareRes,
                aspectRatioRes
            )
        }
    }

    object SixItemsGrid : ContentBlockGridType(SIX_ITEMS_GRID_SIZE) {
        private val spacingRes = R.fraction.grid_cell_spacing
        private val lineSizeRes = R.integer.six_items_grid_line_size
        /**
         * All six cells share one width and aspect ratio, so once an index passes the check the
         * result does not depend on it.
         */
        private val widthShareRes = R.dimen.six_items_grid_item_share
        private val aspectRatioRes = R.string.six_items_grid_item_aspect_ratio

        override fun generateCellLayout(cellIndex: Int): CellLayout {
            if (cellIndex < 0 || itemsCount <= cellIndex) {
                throw IllegalArgumentException("Incorrect cellIndex ($cellIndex) for six-items grid.")
            }

            return CellLayout(
                spacingRes,
                lineSizeRes,
                widthShareRes,
                aspectRatioRes
            )
        }
    }

    /**
     * Reports six items like SixItemsGrid, but combines the four-item line size and long share
     * with the six-item aspect ratio.
     */
    object RowBlock : ContentBlockGridType(SIX_ITEMS_GRID_SIZE) {

        private val spacingRes = R.fraction.grid_cell_spacing
        private val lineSizeRes = R.integer.four_items_grid_line_size
        private val widthShareRes = R.dimen.four_items_grid_item_share_long
        private val aspectRatioRes = R.string.six_items_grid_item_aspect_ratio

        /**
         * Ignores cellIndex and never throws, returning the same layout for any value, negative
         * ones included.
         */
        override fun generateCellLayout(cellIndex: Int): CellLayout {
            return CellLayout(
                spacingRes,
                lineSizeRes,
                widthShareRes,
                aspectRatioRes
            )
        }
    }

    /**
     * Private sizes passed as itemsCount by the subtypes; RowBlock reuses the six-item size.
     */
    private companion object {
        private const val ONE_ITEM_GRID_SIZE = 1
        private const val TWO_ITEMS_GRID_SIZE = 2
        private const val FOUR_ITEMS_GRID_SIZE = 4
        private const val SIX_ITEMS_GRID_SIZE = 6
    }
}
