/*
 * Serializable request needing only mgid; appName and micaUrl default to null, and vpnCheck to
 * false.
 */
package tech.priralin.videogateway.common

import kotlinx.serialization.Serializable

@Serializable
data class ContentRequest(val mgid: String, val appName: String? = null, val micaUrl: String? = null, val vpnCheck: Boolean = false)
