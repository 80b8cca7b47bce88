/*
 * Turns an error carried in a ContentItem's mica into a critical MICA_ERROR_SLATE PlayerException
 * holding its message, or returns null when mica has no error.
 */
@file:JvmName("UVPContentLoaderKt")

package com.melvezo.android.player.content

import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import tech.priralin.videogateway.common.ContentItem

internal fun toError(contentItem: ContentItem): PlayerException? {
    val error = contentItem.mica.error
    return if (error != null) {
        PlayerException.make(ErrorCode.MICA_ERROR_SLATE, PropertyProvider.EMPTY)
            .setLevel(PlayerException.Level.CRITICAL)
            .addMessage(error.errorMessage)
    } else {
        null
    }
}
