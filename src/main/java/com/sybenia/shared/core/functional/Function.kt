/*
 * Single-method interface that turns an input into a result and accepts lambdas.
 */
package com.sybenia.shared.core.functional

/** Turns an input into a result. */
fun interface Function<INPUT, RESULT> {
    fun apply(input: INPUT): RESULT
}
