/*
 * Maps a raw clip subtype to ClipType, ignoring case, and treats null or unknown values as CLIP.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.domain.model.ClipType

import javax.inject.Inject

class ClipTypeMapper @Inject constructor() {

    fun map(type: String?): ClipType {
        // For example, "Meme" lowercases to "meme" and yields IMAGE.
        return when (type?.toLowerCase()) {
            "gif" -> ClipType.GIF
            "meme" -> ClipType.IMAGE
            "live" -> ClipType.LIVE
            else -> ClipType.CLIP
        }
    }
}
