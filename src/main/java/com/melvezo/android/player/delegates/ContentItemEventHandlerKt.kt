@file:JvmName("ContentItemEventHandlerKt")

package com.melvezo.android.player.delegates

/**
 * This will be used to estimate if completed event is valid
 * */
internal const val LAST_POSITION_OFFSET_IN_MILLISECONDS = 600
