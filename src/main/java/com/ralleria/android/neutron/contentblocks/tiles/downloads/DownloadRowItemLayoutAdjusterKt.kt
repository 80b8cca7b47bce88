/*
 * Ratio string handed to configureLayout for every download row holder.
 */
@file:JvmName("DownloadRowItemLayoutAdjusterKt")

package com.ralleria.android.neutron.contentblocks.tiles.downloads

internal const val RATIO_1_1 = "1:1"
