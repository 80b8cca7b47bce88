/*
 * Describes a short-form item by combining the auth, duration, season/episode and playhead
 * contracts with its own images, mgId and type.
 */
package com.quadafen.playplex.main.page.shortform

import com.quadafen.playplex.domain.AuthItem
import com.quadafen.playplex.domain.model.ClipType
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.ItemWithDuration
import com.quadafen.playplex.domain.model.ItemWithPlayhead
import com.quadafen.playplex.domain.model.ItemWithSeasonEpisode

/**
 * A short-form item: a clip, gif, meme image or live clip.
 */
interface ClipItem : AuthItem, ItemWithDuration, ItemWithSeasonEpisode, ItemWithPlayhead {
    /**
     * The images a card can choose from; this contract fixes no order or count.
     */
    val images: List<Image>
    val mgId: String
    /**
     * Tells which short-form kind the item is, so screens can treat each kind in its own way.
     */
    val type: ClipType
    val hasPropertyItem: Boolean
}
