/*
 * Converts a LinksAPI into the domain Links for a given EntityType. map delegates to the private
 * extension toLinks, which chooses the long-form URL per entity type through getLongContentLinkUrl
 * and copies similarContent, relatedItems and screen across unchanged.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Links
import javax.inject.Inject

/**
 * Mapping related to {LinksAPI}
 */
class LinksMappingPolicyImpl @Inject constructor() :
    LinksMappingPolicy {
    override fun map(links: LinksAPI, entityType: EntityType) = links.toLinks(entityType)

    private fun LinksAPI.toLinks(entityType: EntityType): Links = Links(
        shortForm = getShortContentLinkUrl(entityType, this),
        longForm = getLongContentLinkUrl(entityType, this),
        collection = getCollectionUrl(entityType, this),
        similarContent = similarContent,
        relatedItems = relatedItems,
        screen = screen,
        season = getCollectionUrl(entityType, this)
    )

    private fun getLongContentLinkUrl(entityType: EntityType, links: LinksAPI): String? =
        when (entityType) {
            EntityType.CATEGORY -> links.episode
            EntityType.SERIES -> links.episode
            EntityType.MOVIE -> links.movie
            // Events prefer the playlist link and fall back to the episode link only when playlist
            // is null.
            EntityType.EVENT -> links.playlist ?: links.episode
            EntityType.EDITORIAL -> links.longForm
            else -> null
        }
}
