package tech.priralin.videogateway.common.mica

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reporting beacon of a Mica response. elapsed and contentoffset are "HH:MM:SS.mmm" strings and
 * may be absent.
 */
@Serializable
data class Beacon(
    val url: String,
    val method: String,
    val type: String,
    val elapsed: String? = null,
    @SerialName("contentoffset")
    val contentOffset: String? = null
)
