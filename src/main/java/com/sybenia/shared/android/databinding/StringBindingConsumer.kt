/*
 * A one-String callback; because it is a fun interface, a Kotlin lambda converts to it.
 */
package com.sybenia.shared.android.databinding

/** Takes a String from a layout, such as a typed query. */
fun interface StringBindingConsumer {
    operator fun invoke(value: String)
}
