/*
 * Contract for fetching one content item for a request, with an optional media token.
 */
package tech.priralin.videogateway.common.gateway

import tech.priralin.videogateway.common.ContentItem
import tech.priralin.videogateway.common.ContentRequest

/**
 * The video gateway: one call that turns a [ContentRequest] into a [ContentItem] on the server side.
 */
interface GatewayService {

    suspend fun getContentItem(request: ContentRequest, mediaToken: String?): ContentItem
}
