/*
 * Two extension helpers: one posts a visibility change so a view is shown or gone, and one pulls
 * the content UvpData out of the wrapper's event custom data.
 */
package com.melvezo.android.player.core

import android.view.View

import com.melvezo.android.player.content.UvpData

internal fun View.setVisible(isVisible: Boolean) {
    post { visibility = if (isVisible) View.VISIBLE else View.GONE }
}


private const val BUFFERING_TIMEOUT_IN_SECONDS: Long = 20

internal fun UVPAPIWrapper.asUvpData() = customDataFromEvent
    ?.firstOrNull { it.key() == CustomDataKey.CONTENT.value }
    ?.let { it.value() as UvpData }
