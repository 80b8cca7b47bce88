/*
 * Converts event collector settings into EventCollectorConfig and wraps each path selector in an
 * EventPathSelector.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.EventCollectorAPI
import com.quadafen.playplex.data.model.EventPathSelectorAPI
import com.quadafen.playplex.domain.model.EventCollectorConfig
import com.quadafen.playplex.domain.model.EventPathSelector

object EventCollectorMapper {
    /**
     * Arguments are positional, so their order must match the EventCollectorConfig constructor. A
     * missing deletePathsFromEvent list becomes an empty list.
     */
    fun map(apiItem: EventCollectorAPI) =
        EventCollectorConfig(
            apiItem.brand,
            apiItem.appName,
            apiItem.mainUrl,
            apiItem.videoHeartbeatInterval,
            apiItem.deletePathsFromEvent?.map { it.map() } ?: listOf()
        )

    private fun EventPathSelectorAPI.map() =
        EventPathSelector(selector)
}
