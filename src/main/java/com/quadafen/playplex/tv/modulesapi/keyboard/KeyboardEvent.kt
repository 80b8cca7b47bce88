package com.quadafen.playplex.tv.modulesapi.keyboard

/**
 * A key pressed on the remote: its key code (KeyEvent.KEYCODE_*) and the character it types, if any.
 */
data class KeyboardEvent(
    val keyCode: Int,
    val character: Char? = null
)
