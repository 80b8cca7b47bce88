package com.quadafen.playplex.player.commons.authbridge

import com.ralleria.android.auth.api.mediatoken.model.MediaTokenContent
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so the most recent setContent call decides the content for every later
 * token request.
 */
@Singleton
class MediaTokenContentHolder @Inject constructor() {

    /**
     * Null until setContent is first called. Only this class can assign it.
     */
    var content: MediaTokenContent? = null
        private set

    fun setContent(item: VideoItem) {
        content = MediaTokenContent(
            extractId(item.mgid),
            item.title,
            item.contentRatingType
        )
    }

    // The id is the part after the last ':' of the mgid, or the whole mgid if it has none.
    private fun extractId(mgid: String): String = mgid.substringAfterLast(':', mgid)
}
