/*
 * A no-argument callback; because it is a fun interface, a Kotlin lambda converts to it.
 */
package com.sybenia.shared.android.databinding

/** An action a layout runs, such as a click handler. */
fun interface BindingAction {
    operator fun invoke()
}
