/*
 * Extension on the screen feed response that builds the domain Screen. Modules and images go
 * through their own mappers.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ScreenFeedAPI
import com.quadafen.playplex.domain.model.Screen

/**
 * A feed without a screen gives Screen.NONE.
 */
fun ScreenFeedAPI.toDomain(): Screen {
    val screen = data?.screen ?: return Screen.NONE
    // Only id and name are forced to empty strings. The title, colours, header URLs and
    // descriptions keep the feed's nulls.
    return Screen(
        id = screen.id.orEmpty(),
        name = screen.name.orEmpty(),
        title = screen.title,
        backgroundColor = screen.backgroundColor,
        headerImageUrlPhone = screen.headerImageUrlPhone,
        headerImageUrlTablet = screen.headerImageUrlTablet,
        modules = screen.modules.toDomain(),
        images = ImageMapper.map(screen.images),
        shortDescription = screen.shortDescription,
        description = screen.description
    )
}
