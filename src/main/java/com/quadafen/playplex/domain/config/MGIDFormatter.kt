/*
 * Turns a raw id into an MGID by attaching the prefix configured for its entity type.
 * formatPlayable looks up the prefix, and then format returns the id unchanged when the prefix is
 * null or blank, keeps it when it already contains the prefix, swaps the prefix when the id
 * already has a separator, and otherwise prepends the prefix.
 */
package com.quadafen.playplex.domain.config

import com.quadafen.playplex.domain.model.EntityType

class MGIDFormatter(ids: PlayerMGIDs) {

    /**
     * CLIP and HOME reuse the video prefix and FIGHT reuses the playlist prefix, while ebookMGID
     * and videogameMGID are not mapped here.
     */
    private val entityTypeToMgidMap: Map<EntityType, String?> = mapOf(
        EntityType.LIVE to ids.liveMGID,
        EntityType.VIDEO to ids.videoMGID,
        EntityType.EPISODE to ids.episodeMGID,
        EntityType.SHOW to ids.showMGID,
        EntityType.MOVIE to ids.movieMGID,
        EntityType.EVENT to ids.eventMGID,
        EntityType.PLAYLIST to ids.playlistMGID,
        EntityType.CLIP to ids.videoMGID,
        EntityType.HOME to ids.videoMGID,
        EntityType.FIGHT to ids.playlistMGID,
    )

    fun formatPlayable(type: EntityType, id: String): String {
        // A type missing from the map throws IllegalArgumentException, but a mapped type whose
        // prefix is null passes.
        require(entityTypeToMgidMap.containsKey(type))
        return format(id, entityTypeToMgidMap[type])
    }

    fun formatOptionalPlayable(type: EntityType, id: String?): String? = id?.let { formatPlayable(type, it) }

    private fun format(id: String, mgidPrefix: String?): String {
        return if (mgidPrefix != null && mgidPrefix.isNotBlank()) {
            formatWithPrefix(id, mgidPrefix)
        } else {
            id
        }
    }

    private fun formatWithPrefix(id: String, mgidPrefix: String): String {
        return when {
            isCorrectMgid(id, mgidPrefix) -> {
                id
            }
            // With prefix "p:video:" and id "x:y:42", only the text after the last colon is kept,
            // giving "p:video:42".
            isMgid(id) -> replacePrefix(mgidPrefix, id)
            else -> createMgid(mgidPrefix, id)
        }
    }

    private fun isMgid(id: String): Boolean = id.contains(SEPARATOR)

    private fun isCorrectMgid(id: String, mgidPrefix: String): Boolean = id.contains(mgidPrefix)

    /**
     * Prefix "p:video" with id "42" gives "p:video:42"; a prefix already ending in ":" gets no
     * second separator.
     */
    private fun createMgid(mgidPrefix: String, id: String): String {
        return if (hasSeparatorAtEnd(mgidPrefix)) {
            mgidPrefix + id
        } else {
            mgidPrefix + SEPARATOR + id
        }
    }

    private fun hasSeparatorAtEnd(prefix: String): Boolean {
        return prefix.last().toString() == SEPARATOR
    }

    private fun replacePrefix(mgidPrefix: String, mgid: String): String {
        val lastPartOfMgid = lastPartOfMgid(mgid)
        return mgidPrefix + lastPartOfMgid
    }

    private fun lastPartOfMgid(mgid: String): String {
        val indexOfLastSeparator = mgid.lastIndexOf(SEPARATOR)
        return if (indexOfLastSeparator != -1) {
            mgid.substring(indexOfLastSeparator + 1)
        } else {
            mgid
        }
    }

    interface PlayerMGIDs {
        val liveMGID: String?
        val videoMGID: String?
        val eventMGID: String?
        val episodeMGID: String?
        val showMGID: String?
        val movieMGID: String?
        val playlistMGID: String?
        val ebookMGID: String?
        val videogameMGID: String?
    }

    companion object {
        private var SEPARATOR = ":"
    }
}
