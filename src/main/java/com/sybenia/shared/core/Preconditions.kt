/*
 * Returns the argument typed as non-null, or throws IllegalArgumentException when it is null.
 */
package com.sybenia.shared.core

/** Argument checks that fail with an [IllegalArgumentException]. */
object Preconditions {
    @JvmStatic
    fun <T> checkArgumentIsNotNull(argument: T?): T =
        argument ?: throw IllegalArgumentException("Argument must not be null")
}
