/*
 * Both checks are false for an empty list; e.g. isLast(2, 3) is true, and in a one-item list
 * position 0 is both first and last.
 */
package com.ralleria.android.neutron.commons.utils

/**
 * Where an item position lies in a list of itemCount items.
 */
object Position {
    fun isFirst(position: Int, itemCount: Int): Boolean = itemCount > 0 && position == 0

    fun isLast(position: Int, itemCount: Int): Boolean = itemCount > 0 && position == itemCount - 1
}
