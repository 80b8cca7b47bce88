/*
 * Contract for fetching the player configuration of one mgid.
 */
package tech.priralin.videogateway.common.pmt

/**
 * PMT: the player configuration service, asked per item (mgid).
 */
interface PmtService {

    suspend fun getPlayerConfig(mgid: String): PmtEndPoint
}
