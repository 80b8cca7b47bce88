/*
 * Lists how the user left the promoted overlay.
 */
package com.quadafen.playplex.reporting.reports.action

/**
 * How the user left the promoted overlay.
 */
enum class ExitType {
    CLOSE_BUTTON,
    CLICK_OUTSIDE,
    PLAY_BUTTON
}
