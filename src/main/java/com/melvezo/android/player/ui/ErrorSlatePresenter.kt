/*
 * Declares how a player hands a failure to whatever draws it.
 */
package com.melvezo.android.player.ui

import com.quadafen.util.PlayerException

/**
 * Shows a playback failure over the player.
 */
interface ErrorSlatePresenter {
    fun setErrorSlate(exception: PlayerException)
}
