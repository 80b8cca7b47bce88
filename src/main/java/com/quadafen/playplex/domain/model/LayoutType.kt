/*
 * Names layouts by how many items each one shows.
 */
package com.quadafen.playplex.domain.model

enum class LayoutType {
    ONE_ITEM,
    TWO_ITEMS,
    FOUR_ITEMS,
    SIX_ITEMS,
    UNDEFINED;

    fun expectedItemsCount() = when (this) {
        ONE_ITEM -> 1
        TWO_ITEMS -> 2
        FOUR_ITEMS -> 4
        SIX_ITEMS -> 6
        // UNDEFINED has no count, so callers must rule it out before asking.
        UNDEFINED -> throw IllegalArgumentException("Layout type is undefined!")
    }
}
