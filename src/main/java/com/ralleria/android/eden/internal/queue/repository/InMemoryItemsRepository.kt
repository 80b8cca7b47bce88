/*
 * Keeps items in a concurrent in-memory queue; getAll returns a snapshot, and items stay until
 * delete is called with them.
 */
package com.ralleria.android.eden.internal.queue.repository

import java.util.concurrent.ConcurrentLinkedQueue

internal class InMemoryItemsRepository : ItemsRepository {
    private val queue = ConcurrentLinkedQueue<SavedItemEntity>()

    override fun add(item: SavedItemEntity) {
        queue.add(item)
    }

    override fun getAll(): List<SavedItemEntity> {
        return queue.toList()
    }

    override fun delete(items: List<SavedItemEntity>) {
        // Matches by reference, since SavedItemEntity is a plain class without equals.
        queue.removeAll(items)
    }
}
