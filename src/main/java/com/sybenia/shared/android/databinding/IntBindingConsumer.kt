/*
 * A one-Int callback; because it is a fun interface, a Kotlin lambda converts to it.
 */
package com.sybenia.shared.android.databinding

/** Takes an Int from a layout, such as the position of a bound item. */
fun interface IntBindingConsumer {
    operator fun invoke(value: Int)
}
