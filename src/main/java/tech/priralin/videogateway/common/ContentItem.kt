/*
 * Serializable wrapper that holds one MicaResponse under the mica key.
 */
package tech.priralin.videogateway.common

import kotlinx.serialization.Serializable
import tech.priralin.videogateway.common.mica.MicaResponse

@Serializable
data class ContentItem(val mica: MicaResponse)
