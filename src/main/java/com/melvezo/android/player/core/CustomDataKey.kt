/*
 * Keys under which content data is attached as player custom data.
 */
package com.melvezo.android.player.core

enum class CustomDataKey(val value : String) {
    CONTENT("content"),
    PREPARED_CONTENT("prepared content")
}
