/*
 * Fetches a content item from the gateway service. The suspend execute bridges the media token
 * provider's success and failure callbacks into a coroutine, then passes the token to the gateway.
 * The callback overload runs that work on a global-scope coroutine and hands the result or failure
 * to the given lambdas.
 */
package tech.priralin.videogateway.common

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.priralin.videogateway.common.gateway.GatewayService

class GetVideoContentItemFromServiceUseCase(private val gatewayService: GatewayService) :
    VideoContentItemProviding {
    constructor() : this(RestServicesFactory().createGatewayService())

    override fun execute(
        request: ContentRequest,
        mediaTokenProvider: MediaTokenProvider?,
        callback: (ContentItem) -> Unit,
        error: (java.lang.Exception) -> Unit
    ) {
        // Nothing here keeps the launched job, so it cannot be cancelled and runs regardless of
        // the caller's lifecycle.
        GlobalScope.launch(applicationDispatcher) {
            try {
                callback(execute(request, mediaTokenProvider))
            } catch (e: Exception) {
                error(e)
            } catch (e: Error) {
                // Errors are wrapped so that the error lambda, which accepts only exceptions, also
                // receives them.
                error(Exception(e.message, e))
            }
        }
    }

    override suspend fun execute(
        request: ContentRequest,
        mediaTokenProvider: MediaTokenProvider?
    ): ContentItem {
        // Without a token provider the request is made with a null token
        val token: String? = (suspendCoroutine { continuation ->
            mediaTokenProvider?.mediaToken(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) }) ?: continuation.resume(null)
        })
        return gatewayService.getContentItem(request, token)
    }
}
