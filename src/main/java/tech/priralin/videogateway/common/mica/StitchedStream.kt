/*
 * Holds one stitched stream, read from or written as JSON with kotlinx.serialization.
 */
package tech.priralin.videogateway.common.mica

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON may omit duration and liveattributes, which then default to null.
 */
@Serializable
data class StitchedStream(
    val source: String,
    val duration: String? = null,
    val cdn: String,
    @SerialName("streamingtype")
    val streamingType: String,
    @SerialName("liveattributes")
    val liveAttributes: LiveAttributes? = null
)
