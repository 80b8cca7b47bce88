package com.sybenia.shared.core.boolean_

/**
 * Throws `IllegalStateException` if this `Boolean` is `true`
 *
 * @param errorWhenFalse the message when validation fails
 * @throws java.lang.IllegalStateException
 */
inline fun Boolean.throwIfTrue(errorWhenFalse: String = "An error has occurred") {
    // The message is an ordinary argument, so an interpolated string is built even when nothing is
    // thrown.
    if (this) throw IllegalStateException(errorWhenFalse)
}

/**
 * Throws `IllegalStateException` if this `Boolean` is `false`
 *
 * @param errorWhenFalse the message when validation fails
 * @throws java.lang.IllegalStateException
 */
inline fun Boolean.throwIfFalse(errorWhenFalse: String = "An error has occurred") {
    // The message is built even when this is true.
    if (!this) throw IllegalStateException(errorWhenFalse)
}
