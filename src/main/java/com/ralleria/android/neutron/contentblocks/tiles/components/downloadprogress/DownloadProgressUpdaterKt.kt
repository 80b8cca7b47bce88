/*
 * Fallback animation speed in milliseconds per percent, used before two updates have been timed.
 */
@file:JvmName("DownloadProgressUpdaterKt")

package com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress

internal const val DEFAULT_MS_DURATION_PER_ONE_PERCENT = 10L
