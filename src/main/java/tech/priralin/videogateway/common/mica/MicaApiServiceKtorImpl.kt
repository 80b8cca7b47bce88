/*
 * GETs the URL the caller passes, with the media token header when there is one, and decodes the
 * body into a MicaResponse using the shared JSON configuration.
 */
package tech.priralin.videogateway.common.mica

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import tech.priralin.videogateway.common.MEDIA_TOKEN_HEADER
import tech.priralin.videogateway.common.gatewayJson

/**
 * [MicaApiService] over Ktor. The whole URL comes from the caller. A non-2xx answer throws.
 */
class MicaApiServiceKtorImpl(private val httpClient: HttpClient) : MicaApiService {

    override suspend fun getMicaFeed(url: String, mediaToken: String?): MicaResponse {
        val response = httpClient.get(url) {
            // A non-2xx status throws before any decoding.
            expectSuccess = true
            mediaToken?.let { header(MEDIA_TOKEN_HEADER, it) }
        }
        // Unknown keys are skipped, but a required key that is missing throws.
        return gatewayJson.decodeFromString(MicaResponse.serializer(), response.bodyAsText())
    }
}
