/*
 * Hands links conversion to the injected LinksMappingPolicy and returns null, without calling it,
 * when links are absent.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Links

import javax.inject.Inject

class LinksMapper @Inject constructor(
    private val linksMappingPolicy: LinksMappingPolicy
) {
    fun map(links: LinksAPI?, entityType: EntityType): Links? {
        return links?.let {
            linksMappingPolicy.map(links, entityType)
        }
    }
}
