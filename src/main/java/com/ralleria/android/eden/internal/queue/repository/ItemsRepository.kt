/*
 * The entity arguments make Room map the partial SavedItemEntity onto the PersistentItem table, so
 * callers never handle PersistentItem itself.
 */
package com.ralleria.android.eden.internal.queue.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ralleria.android.eden.internal.PersistentItem

/**
 * Holds the serialized events until they are sent. As a Room DAO it keeps them in the
 * PersistentItem table, an item's orderId being the row's key (0 until it is stored).
 */
@Dao
internal interface ItemsRepository {

    @Insert(entity = PersistentItem::class)
    fun add(item: SavedItemEntity)

    /**
     * In the order the items were added.
     */
    @Query("SELECT * FROM PersistentItem ORDER BY orderId")
    fun getAll(): List<SavedItemEntity>

    /**
     * Deletes by orderId, so only items read back from getAll, which carry their stored key,
     * remove anything.
     */
    @Delete(entity = PersistentItem::class)
    fun delete(items: List<SavedItemEntity>)
}
