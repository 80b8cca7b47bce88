/*
 * Room entity for one animation button row, keyed by a caller-supplied string id because
 * autoGenerate is off.
 */
package com.ralleria.android.neutron.animationbuttons.db

import androidx.room.Entity
import androidx.room.PrimaryKey

const val ANIMATION_BUTTONS_TABLE_NAME = "animation_buttons"

@Entity(tableName = ANIMATION_BUTTONS_TABLE_NAME)
data class AnimationButtonEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val title: String,
    val imageUri: String
)
