package tech.priralin.videogateway.common

import io.ktor.client.HttpClient

import tech.priralin.videogateway.common.gateway.GatewayService
import tech.priralin.videogateway.common.gateway.GatewayServiceKtorImpl
import tech.priralin.videogateway.common.mica.MicaApiService
import tech.priralin.videogateway.common.mica.MicaApiServiceKtorImpl
import tech.priralin.videogateway.common.pmt.PmtService
import tech.priralin.videogateway.common.pmt.PmtServiceKtorImpl
import tech.priralin.videogateway.common.vpn.VpnDetectionService
import tech.priralin.videogateway.common.vpn.VpnDetectionServiceKtorImpl

/**
 * This class implements a factory helper for REST services that make calls out of this SDK.
 */
class RestServicesFactory {
    /**
     * One client with default settings is shared by every service this factory creates. Services
     * from two separate factories use separate clients, so one client per factory limits how many
     * are created when several services are built together.
     */
    private val httpClient = HttpClient {
    }

    /**
     * Will get a media API service Ktor implementation.
     *
     * @return A Ktor implementation for [MicaApiService].
     */
    fun createMicaApiService(): MicaApiService =
        MicaApiServiceKtorImpl(httpClient)

    /**
     * Will get a PMT API service Ktor implementation.
     *
     * @return A Ktor implementation for [PmtService].
     */
    fun createPmtService(): PmtService =
        PmtServiceKtorImpl(httpClient)

    /**
     * Will get a VPN detection API service Ktor implementation.
     *
     * @return A Ktor implementation for [VpnDetectionService].
     */
    fun createVpnDetectionService(): VpnDetectionService =
        VpnDetectionServiceKtorImpl(httpClient)

    /**
     * Will get a gateway API service Ktor implementation.
     *
     * @return A Ktor implementation for [GatewayService].
     */
    fun createGatewayService(): GatewayService =
        GatewayServiceKtorImpl(httpClient)
}
