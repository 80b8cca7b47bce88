/*
 * Holds a feed url with optional page size and number.
 */
package com.quadafen.playplex.domain.usecase

data class Param(
    val url: String,
    val pageSize: Int? = null,
    val pageNumber: Int? = null
)
