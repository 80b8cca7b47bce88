/*
 * GETs the detection endpoint without a token or parameters and decodes the answer.
 */
package tech.priralin.videogateway.common.vpn

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import tech.priralin.videogateway.common.gatewayJson

/**
 * [VpnDetectionService] over Ktor: GET [endpoint]. A non-2xx answer throws.
 */
class VpnDetectionServiceKtorImpl(
    private val httpClient: HttpClient,
    private val endpoint: String = DEFAULT_ENDPOINT
) : VpnDetectionService {

    override suspend fun getVpnDetectionResponse(): VpnDetectionResponse {
        // A non-2xx status throws before any decoding.
        val response = httpClient.get(endpoint) { expectSuccess = true }
        // An answer without isUsingVpn throws, because the field has no default.
        return gatewayJson.decodeFromString(VpnDetectionResponse.serializer(), response.bodyAsText())
    }

    companion object {
        const val DEFAULT_ENDPOINT = "https://vpn-detection.example/api/detect"
    }
}
