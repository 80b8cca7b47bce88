package com.ralleria.android.auth.api.mvpd.client

import android.graphics.Bitmap

/**
 * Look of the browser window that shows a TV provider's login page; null leaves the browser's own.
 */
data class WebWindowTheme(
    val backButtonIcon: Bitmap? = null,
    val toolbarColor: Int? = null
)
