/*
 * Models a response decoded with kotlinx.serialization, mapping the JSON keys "$schema",
 * "documentid" and "stitchedstream" onto Kotlin property names.
 */
package tech.priralin.videogateway.common.mica

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only schema, version and documentId must be in the JSON; the other three default to null when
 * absent.
 */
@Serializable
data class MicaResponse(
    @SerialName(value = "\$schema") val schema: String,
    val version: String,
    @SerialName(value = "documentid") val documentId: String,
    @SerialName(value = "stitchedstream") val stitchedStream: StitchedStream? = null,
    val content: List<Content>? = null,
    val error: Error? = null
)
