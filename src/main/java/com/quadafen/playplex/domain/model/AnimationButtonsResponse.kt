/*
 * Wraps a page of animation buttons with its pagination metadata. items exposes list for
 * PaginatedData, and EMPTY holds no buttons.
 */
package com.quadafen.playplex.domain.model

data class AnimationButtonsResponse(
    val list: List<AnimationButton> = emptyList(),
    override val paginationMetadata: PaginationMetadata = PaginationMetadata.EMPTY
) : PaginatedData<AnimationButton> {

    override val items: List<AnimationButton> = list

    companion object {
        @JvmField
        val EMPTY = AnimationButtonsResponse()
    }
}
