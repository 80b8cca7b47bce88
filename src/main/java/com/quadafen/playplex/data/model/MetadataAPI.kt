/*
 * Metadata wrapper carrying one non-null pagination value of type PaginationAPI.
 */
package com.quadafen.playplex.data.model

data class MetadataAPI(
    val pagination: PaginationAPI
)
