/*
 * Holds resource ids for one cell's spacing, line size, width share and aspect ratio.
 */
package com.ralleria.android.neutron.contentblocks.recycler

data class CellLayout(val spacingRes: Int, val lineSizeRes: Int, val widthShareRes: Int, val aspectRatioRes: Int)
