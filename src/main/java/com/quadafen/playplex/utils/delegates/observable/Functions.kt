/*
 * Equality lambdas compare with ==, which calls equals. The constant lambdas ignore their
 * arguments entirely.
 */
package com.quadafen.playplex.utils.delegates.observable

/**
 * The comparisons and predicates that the property decorators and bindable delegates take by default.
 */
object Functions {
    /**
     * With equals, two data class instances with the same content count as equal, and null equals
     * only null.
     */
    val areEqual: (Any?, Any?) -> Boolean = { current, next -> current == next }
    val areNotEqual: (Any?, Any?) -> Boolean = { current, next -> current != next }

    /** Lets every change through (used for events, where the same value must be notified again). */
    val alwaysEqual: (Any?, Any?) -> Boolean = { _, _ -> true }

    /**
     * Accepts every value, null included.
     */
    val alwaysTrue: (Any?) -> Boolean = { true }

    /** Adapts a predicate on non-null values to nullable ones; only call the result with non-null values. */
    fun <T : Any> forceUnwrap(predicate: (T) -> Boolean): (T?) -> Boolean = { predicate(it!!) }
}
