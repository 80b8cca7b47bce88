package com.melvezo.android.player.delegates

/**
 * Looks up a string resource by its id.
 */
typealias ResourcesStringProvider = (Int) -> String
