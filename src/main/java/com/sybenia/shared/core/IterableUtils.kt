/*
 * Iterable helpers for picking a best element pairwise, reporting removed and added elements
 * between collections, and mapping with the total count.
 */
package com.sybenia.shared.core

fun <T : Any> Iterable<T>.findBest(currentIsBetter: (T, T) -> Boolean) =
        singleOrNull() ?:
                firstOrNull()?.let {
                    // A true result from the lambda makes next the new best, so [3,7,5] with {b, n
                    // -> n > b} yields 7.
                    fold(it) { best, next -> if (currentIsBetter(best, next)) next else best }
                }

fun <T> diff(oldItems: Iterable<T>, newItems: Iterable<T>,
             onRemoved: (Set<T>) -> Unit = {},
             onAdded: (Set<T>) -> Unit = {}): Unit {
    onRemoved(oldItems.subtract(newItems))
    onAdded(newItems.subtract(oldItems))
}

fun <T, R> Iterable<T>.mapIndexedWithCount(transform: (count: Int, index: Int, T) -> R): List<R> {
    return mapIndexed { index, it -> transform(count(), index, it) }
}
