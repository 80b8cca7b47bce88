package tech.priralin.videogateway.common.pmt

import kotlinx.serialization.Serializable

/**
 * PMT's answer for one item.
 */
@Serializable
data class PmtEndPoint(val config: PmtConfig)

/**
 * contentServiceURL is the Mica URL template: every "{uri}" in it stands for [uri]. With
 * principalEnabled, playback is refused behind a VPN.
 */
@Serializable
data class PmtConfig(
    val uri: String,
    val contentServiceURL: String,
    val principalEnabled: Boolean = false
)
