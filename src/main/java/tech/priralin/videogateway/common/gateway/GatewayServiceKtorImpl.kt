/*
 * Encodes the request with the shared JSON configuration, POSTs it, and decodes the response body
 * into a ContentItem. HTTP and parsing failures propagate to the suspended caller.
 */
package tech.priralin.videogateway.common.gateway

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import tech.priralin.videogateway.common.ContentItem
import tech.priralin.videogateway.common.ContentRequest
import tech.priralin.videogateway.common.MEDIA_TOKEN_HEADER
import tech.priralin.videogateway.common.gatewayJson

/**
 * [GatewayService] over Ktor: POSTs the request as JSON to [endpoint], with the media token in its
 * header when there is one. A non-2xx answer throws.
 */
class GatewayServiceKtorImpl(
    private val httpClient: HttpClient,
    private val endpoint: String = DEFAULT_ENDPOINT
) : GatewayService {

    override suspend fun getContentItem(request: ContentRequest, mediaToken: String?): ContentItem {
        val response = httpClient.post(endpoint) {
            // Makes Ktor throw a response exception on a non-2xx status, so no error body is ever
            // decoded.
            expectSuccess = true
            // The header is added only for a non-null token; an empty string is still sent.
            mediaToken?.let { header(MEDIA_TOKEN_HEADER, it) }
            // The body is encoded by hand into a TextContent, which also sets the application/json
            // content type.
            setBody(TextContent(gatewayJson.encodeToString(ContentRequest.serializer(), request), ContentType.Application.Json))
        }
        // Unknown keys are skipped, but a missing key that has no default throws a
        // SerializationException.
        return gatewayJson.decodeFromString(ContentItem.serializer(), response.bodyAsText())
    }

    companion object {
        const val DEFAULT_ENDPOINT = "https://video-gateway.example/api/content"
    }
}
