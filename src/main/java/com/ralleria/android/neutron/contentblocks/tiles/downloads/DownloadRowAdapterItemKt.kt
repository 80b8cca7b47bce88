/*
 * View type codes for real download rows and placeholder rows.
 */
@file:JvmName("DownloadRowAdapterItemKt")

package com.ralleria.android.neutron.contentblocks.tiles.downloads

const val DOWNLOAD_VIEW_TYPE = 0
const val PLACEHOLDER_VIEW_TYPE = 1
