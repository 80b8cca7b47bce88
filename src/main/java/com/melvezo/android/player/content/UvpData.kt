/*
 * Pairs a prepared item with its loaded content item, as the payload that completes the prepared
 * item's data future. close does nothing.
 */
package com.melvezo.android.player.content

import com.quadafen.android.player.api.PreparedContentItem

class UvpData(private val preparedContentItem: UvpPreparedContentItem,
              private val contentItem: UvpContentItem) : PreparedContentItem.Data {

    override fun getPreparedContentItem(): UvpPreparedContentItem = preparedContentItem

    override fun getContentItem(): UvpContentItem = contentItem

    override fun close() {}

    override fun toString(): String = "UvpData"
}
