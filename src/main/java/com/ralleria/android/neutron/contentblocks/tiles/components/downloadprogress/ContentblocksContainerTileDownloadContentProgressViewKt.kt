/*
 * Shared limits for the progress drawing, all in degrees, paint alpha units or percent.
 */
@file:JvmName("ContentblocksContainerTileDownloadContentProgressViewKt")

package com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress

internal const val ARC_START_ANGLE = -90f
internal const val FULL_ANGLE = 360f
internal const val MAX_ALPHA_VALUE = 255
const val MAX_PERCENT_VALUE = 100
