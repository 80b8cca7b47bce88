/*
 * Lists the kinds of video the player handles and maps each kind to a domain entity type.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import com.quadafen.playplex.domain.model.EntityType

enum class VideoType {
    HOME, STREAM, CLIP, EPISODE, MOVIE;

    fun toEntityType() = when (this) {
        HOME -> EntityType.HOME
        // STREAM is the only case that maps to an entity type with a different name.
        STREAM -> EntityType.VIDEO
        CLIP -> EntityType.CLIP
        EPISODE -> EntityType.EPISODE
        MOVIE -> EntityType.MOVIE
    }
}
