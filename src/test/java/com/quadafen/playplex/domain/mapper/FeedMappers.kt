/*
 * Assembles one CompositeItemsMapper in which a single MGIDMapper and a single LinksMapper are
 * shared by every mapper that takes them and by the composite itself.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.domain.utils.UniqueIdGenerator

/**
 * The feed item mappers wired as the app wires them, with the app's own links policy.
 */
internal fun compositeItemsMapper(): CompositeItemsMapper {
    // The object body is empty, so it runs only MGIDMapper's default members.
    val mgidMapper = object : MGIDMapper {}
    val linksMapper = LinksMapper(LinksMappingPolicyImpl())
    return CompositeItemsMapper(
        VideoMapper(mgidMapper),
        RibbonMapper(),
        EpisodeMapper(mgidMapper, linksMapper),
        ClipMapper(mgidMapper, ClipTypeMapper(), linksMapper),
        GameMapper(),
        VideoGameMapper(),
        AnimationButtonPlaceholderMapper(UniqueIdGenerator()),
        linksMapper
    )
}
