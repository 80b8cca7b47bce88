/*
 * Describes one block's layout resource and its resource ids for spacing, line size, width share
 * and aspect ratio, plus its cell position.
 */
package com.ralleria.android.neutron.contentblocks.recycler

data class ContentBlockLayout(
    val layoutResId: Int,
    val spacingRes: Int,
    val lineSizeRes: Int,
    val widthShareRes: Int,
    val aspectRatioRes: Int,
    val cellIndex: Int,
    val gridSize: Int
)
