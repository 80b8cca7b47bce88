package tech.priralin.videogateway.common.mica

import kotlinx.serialization.Serializable

/**
 * One content entry of a Mica response: its id and its chapters (none when absent).
 */
@Serializable
data class Content(
    val id: String,
    val chapters: List<Chapter> = emptyList()
)
