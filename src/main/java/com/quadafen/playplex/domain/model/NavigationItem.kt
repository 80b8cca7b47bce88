/*
 * Domain model of a navigation entry, plus the extension that builds one from a feed item. id,
 * title and screenUrl fall back to empty strings, while the entity type and images go through
 * EntityType.from and ImageMapper. EMPTY is the instance with all defaults.
 */
package com.quadafen.playplex.domain.model

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.mapper.ImageMapper

/**
 * An entry of the navigation bar (a property): it opens the screen at screenUrl.
 */
data class NavigationItem(
    val id: String = "",
    val title: String = "",
    val entityType: EntityType = EntityType.UNDEFINED,
    val screenUrl: String = "",
    val images: List<Image> = emptyList()
) {
    companion object {
        @JvmField
        val EMPTY = NavigationItem()
    }
}

/**
 * The screen a navigation item opens is its "screen" link; an item without one gets "".
 */
fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI.toNavigationItem(): NavigationItem =
    NavigationItem(
        id = id.orEmpty(),
        title = title.orEmpty(),
        entityType = EntityType.from(entityType),
        screenUrl = links?.screen.orEmpty(),
        images = ImageMapper.map(images)
    )
