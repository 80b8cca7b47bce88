package com.ralleria.android.neutron.downloadmanager.integrationapi

import androidx.annotation.DrawableRes

/**
 * The flavour's settings for the download manager: the drawables of its download notification,
 * the plain one for Android versions before N and the white one for N and later.
 */
data class DownloadManagerConfig(
    @DrawableRes val groupNotificationIcon: Int,
    @DrawableRes val whiteGroupNotificationIcon: Int
)
