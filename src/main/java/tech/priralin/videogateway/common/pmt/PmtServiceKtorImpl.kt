/*
 * Sends the mgid as a query parameter to the endpoint and decodes the answer into a PmtEndPoint.
 */
package tech.priralin.videogateway.common.pmt

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import tech.priralin.videogateway.common.gatewayJson

/**
 * [PmtService] over Ktor: GET [endpoint] with the item's mgid as the "uri" query parameter.
 * A non-2xx answer throws.
 */
class PmtServiceKtorImpl(
    private val httpClient: HttpClient,
    private val endpoint: String = DEFAULT_ENDPOINT
) : PmtService {

    override suspend fun getPlayerConfig(mgid: String): PmtEndPoint {
        val response = httpClient.get(endpoint) {
            expectSuccess = true
            // Ktor URL-encodes the value, so an mgid containing reserved characters arrives
            // intact.
            parameter("uri", mgid)
        }
        // A missing principalEnabled decodes as false, while a missing uri or contentServiceURL
        // throws.
        return gatewayJson.decodeFromString(PmtEndPoint.serializer(), response.bodyAsText())
    }

    companion object {
        const val DEFAULT_ENDPOINT = "https://player-config.example/pmt/access"
    }
}
