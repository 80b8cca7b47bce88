/*
 * Badge icons for download state, each pairing a drawable with an accessibility content
 * description string.
 */
@file:JvmName("VideoGameTileViewModelKt")

package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.contentblocks.R

const val DOWNLOADED_BADGE_CONTENT_DESCRIPTION = "Download Completed Badge"

const val DOWNLOAD_BADGE_CONTENT_DESCRIPTION = "Download Badge"

internal val downloadIcon = BadgeIcon(
    R.drawable.contentblocks_container_ic_download,
    DOWNLOAD_BADGE_CONTENT_DESCRIPTION
)

internal val downloadedIcon = BadgeIcon(
    R.drawable.contentblocks_container_ic_downloaded,
    DOWNLOADED_BADGE_CONTENT_DESCRIPTION
)

/**
 * The default badge is the same instance as downloadIcon.
 */
internal val defaultIcon = downloadIcon
