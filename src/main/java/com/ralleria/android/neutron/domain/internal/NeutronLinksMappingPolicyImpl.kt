/*
 * Maps API link data to the domain Links model, choosing the URL for each slot from the entity
 * type. toLinks collects the collection, long content, short content and season URLs, and copies
 * similarContent, relatedItems and screen unchanged. map then clears the collection URL for every
 * type except EDITORIAL.
 */
package com.ralleria.android.neutron.domain.internal

import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.domain.mapper.getCollectionUrl
import com.quadafen.playplex.domain.mapper.getShortContentLinkUrl
import com.quadafen.playplex.domain.mapper.LinksMappingPolicy
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Links
import javax.inject.Inject

internal class NeutronLinksMappingPolicyImpl @Inject constructor() : LinksMappingPolicy {

    override fun map(links: LinksAPI, entityType: EntityType): Links = when (entityType) {
        EntityType.EDITORIAL -> links.toLinks(entityType)
        else -> {
            // Only editorial entities keep the collection URL.
            links.toLinks(entityType).copy(collection = null)
        }
    }

    private fun LinksAPI.toLinks(entityType: EntityType): Links {

        val collectionUrl = getCollectionUrl(entityType, this)
        val longContentLinkUrl = getLongContentLinkUrl(entityType, this)
        val shortContentLinkUrl = getShortContentLinkUrl(entityType, this)
        val seasonUrl = getSeasonUrl(entityType, this)

        // The arguments are positional, so their order must match the Links constructor.
        return Links(
            shortContentLinkUrl,
            longContentLinkUrl,
            collectionUrl,
            similarContent,
            relatedItems,
            screen,
            seasonUrl
        )
    }

    /**
     * Only SERIES keeps its season link; a MOVIE with a season value still gets null.
     */
    private fun getSeasonUrl(entityType: EntityType, linksAPI: LinksAPI): String? =
        when (entityType) {
            EntityType.SERIES -> linksAPI.season
            else -> null
        }

    /**
     * MOVIE takes the movie link, while SERIES and EVENT both take the episode link; every other
     * type gets null.
     */
    private fun getLongContentLinkUrl(entityType: EntityType, links: LinksAPI): String? {
        return when (entityType) {
            EntityType.MOVIE -> links.movie
            EntityType.SERIES -> links.episode
            EntityType.EVENT -> links.episode
            else -> null
        }
    }
}
