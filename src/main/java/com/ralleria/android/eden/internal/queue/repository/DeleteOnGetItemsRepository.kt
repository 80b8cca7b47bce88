/*
 * Keeps items in a concurrent in-memory queue that getAll drains, so delete has nothing left to
 * remove.
 */
package com.ralleria.android.eden.internal.queue.repository

import java.util.concurrent.ConcurrentLinkedQueue

internal class DeleteOnGetItemsRepository : ItemsRepository {
    private val queue = ConcurrentLinkedQueue<SavedItemEntity>()

    override fun add(item: SavedItemEntity) {
        queue.add(item)
    }

    override fun getAll(): List<SavedItemEntity> {
        // Removes only the snapshot, so items added meanwhile stay for the next call.
        return queue.toList().apply { queue.removeAll(this) }
    }

    override fun delete(items: List<SavedItemEntity>) {
        // nothing to do here
    }
}
