/*
 * Contract only: a policy receives the parsed links and an already resolved EntityType, and must
 * return a Links value.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Links

/**
 * Decides which of an item's feed links become which domain link, by the item's type. Apps bind
 * their own policy.
 */
interface LinksMappingPolicy {
    fun map(links: LinksAPI, entityType: EntityType): Links
}
