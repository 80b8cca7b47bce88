/*
 * Generic over the item type; NavigationItems is one implementation.
 */
package com.quadafen.playplex.domain.model

/**
 * One page of items and the pagination data that came with it.
 */
interface PaginatedData<T> {
    val items: List<T>
    val paginationMetadata: PaginationMetadata
}
