/*
 * Builds a VideoItem from either a Clip or an Episode domain model.
 */
package com.ralleria.android.neutron.modulesapi.player.model

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode

interface VideoItemCreator {
    fun create(clip: Clip): VideoItem
    fun create(episode: Episode): VideoItem
}
