/*
 * The counts read 0 and next reads null when the feed omits them.
 */
package com.quadafen.playplex.data.model

data class PaginationAPI(
    val page: Int = 0,
    val pageSize: Int = 0,
    val totalItems: Int = 0,
    val next: String? = null
)
