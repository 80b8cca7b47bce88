/*
 * Two states for the soft keyboard: open or closed.
 */
package com.ralleria.android.neutron.commons.ui

/**
 * Whether the soft keyboard is shown, as guessed from the visible part of the window.
 */
enum class KeyboardStatus {
    OPEN,
    CLOSED
}
