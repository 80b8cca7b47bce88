/*
 * Contract for one VPN check that returns the decoded answer.
 */
package tech.priralin.videogateway.common.vpn

/**
 * Tells whether the device reaches the services through a VPN.
 */
interface VpnDetectionService {

    suspend fun getVpnDetectionResponse(): VpnDetectionResponse
}
