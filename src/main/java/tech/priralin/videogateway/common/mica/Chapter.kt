package tech.priralin.videogateway.common.mica

import kotlinx.serialization.Serializable

/**
 * One chapter of a Mica content entry. time is the start in milliseconds from the beginning of the
 * stitched stream; duration is the chapter's length in seconds.
 */
@Serializable
data class Chapter(
    val mgid: String,
    val title: String = "",
    val index: Int,
    val time: Long,
    val duration: Float
)
