package com.ralleria.android.eden.internal

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the persistent events queue: one serialized bulk of events. The generated key keeps the
 * order in which the rows were added.
 */
@Entity
internal data class PersistentItem(
    @PrimaryKey(autoGenerate = true) val orderId: Long,
    val data: String
)
