/*
 * Holds one page of clips with its pagination metadata, and exposes the clips as the paginated
 * items.
 */
package com.quadafen.playplex.domain.model

data class Clips(
        val list: List<Clip>? = emptyList(),
        override val paginationMetadata: PaginationMetadata = PaginationMetadata.EMPTY,
) : PaginatedData<Clip> {

    /**
     * A null list becomes empty here, so clips and items are never null.
     */
    val clips: List<Clip> = list.orEmpty()

    override val items: List<Clip> = clips

    fun hasClips(): Boolean =
        clips.isNotEmpty()

    companion object {
        @JvmField
        val EMPTY = Clips()
    }
}
