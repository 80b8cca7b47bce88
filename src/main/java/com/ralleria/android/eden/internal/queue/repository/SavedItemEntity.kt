/*
 * A stored item with a data string and an orderId that defaults to 0; it is compared by reference.
 */
package com.ralleria.android.eden.internal.queue.repository

internal class SavedItemEntity(
    val data: String,
    val orderId: Long = 0
)
