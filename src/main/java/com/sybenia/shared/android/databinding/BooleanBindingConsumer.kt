/*
 * A one-Boolean callback; because it is a fun interface, a Kotlin lambda converts to it.
 */
package com.sybenia.shared.android.databinding

/** Takes a Boolean from a layout, such as a checked state. */
fun interface BooleanBindingConsumer {
    operator fun invoke(value: Boolean)
}
