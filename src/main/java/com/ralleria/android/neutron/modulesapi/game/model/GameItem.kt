/*
 * A Parcelable flat copy of a game, built by toGameItem, which copies the parent entity's title
 * and id into plain string fields.
 */
package com.ralleria.android.neutron.modulesapi.game.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.quadafen.playplex.domain.model.Game
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GameItem(
    val title: String,
    val shortTitle: String,
    val url: String,
    val parentTitle: String,
    val parentId: String,
) : Parcelable

fun Game.toGameItem(): GameItem =
    GameItem(title, shortTitle, url, parentEntity.title, parentEntity.id)
