/*
 * Maps positions in an Int.MAX_VALUE-long virtual list onto a real list so it seems to loop, with
 * the middle position as the start.
 */
package com.ralleria.android.neutron.navbar.internal.properties

class InfiniteScrollIndexingHelper {
    var realItemCount = 0
    val modifiedItemCount = Int.MAX_VALUE
    val startingItemPosition = modifiedItemCount / 2

    fun getRealItemPosition(currentAdapterPosition: Int): Int {
        require(realItemCount > 0) { "Unable get real position until real items set" }

        val correctedIndex = currentAdapterPosition - startingItemPosition

        // Kotlin's % keeps the sign, so negative offsets wrap: with 3 items, start-1 gives -1,
        // then 3 + -1 = 2, while start+4 gives 1.
        return when (val adjustedPosition = correctedIndex % realItemCount) {
            0 -> 0
            else -> if (correctedIndex > 0) adjustedPosition else realItemCount + adjustedPosition
        }
    }
}
