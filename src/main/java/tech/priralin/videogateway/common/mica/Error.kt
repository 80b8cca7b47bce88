package tech.priralin.videogateway.common.mica

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error block Mica sends instead of playable content; its message is shown on the error slate.
 */
@Serializable
data class Error(
    @SerialName("errormessage")
    val errorMessage: String
)
