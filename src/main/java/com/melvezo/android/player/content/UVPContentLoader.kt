/*
 * Fetches the content description for a prepared item from the video gateway and sends every
 * failure down one path. fetchContent checks the service URL, builds a ContentRequest and passes
 * it to the use case along with a token provider when one is needed. On success the result is
 * wrapped in UvpContentItem for the callback. A missing URL, a failed token fetch, a gateway
 * exception and an error inside the returned item all go to handleError. handleError tags the URL,
 * records an ErrorOccurred milestone and then calls errorHandler.
 */
package com.melvezo.android.player.content

import com.melvezo.android.player.api.UvpPlayerContext
import com.quadafen.android.player.Milestones
import com.quadafen.android.player.auth.AuthInfo
import com.quadafen.functional.Consumer
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.Properties
import com.quadafen.util.PropertyProvider
import java.net.URI
import tech.priralin.videogateway.common.ContentItem
import tech.priralin.videogateway.common.ContentRequest
import tech.priralin.videogateway.common.GetVideoDirectSeamlessUseCase
import tech.priralin.videogateway.common.IllegalVpnUsageException
import tech.priralin.videogateway.common.MediaTokenProvider

class UVPContentLoader(
    private val playerContext: UvpPlayerContext,
    private val errorHandler: (PlayerException) -> Unit,
    private val videoContentItemUseCase: GetVideoDirectSeamlessUseCase = GetVideoDirectSeamlessUseCase()
) {
    
    internal fun fetchContent(preparedItem: UvpPreparedContentItem,
                              callback: (UvpContentItem) -> Unit) {
        val session = preparedItem.session
        // A token provider is attached only when the session needs auth; otherwise the use case
        // receives null and makes the request without a token.
        val provider = if (session.isAuthRequired) {
            tokenProvider(Consumer<PlayerException> { e -> handleError(preparedItem, e) })
        } else {
            null
        }
        
        val videoServiceUrl = session.videoItem.videoServiceUrl
        // A null or empty URL ends the fetch here with MICA_FETCH_ERROR, and the callback is not
        // invoked.
        if (videoServiceUrl.isNullOrEmpty()) {
            handleError(
                preparedItem,
                PlayerException.make(
                    ErrorCode.MICA_FETCH_ERROR,
                    IllegalArgumentException(),
                    PropertyProvider.EMPTY
                )
            )
            return
        }

        val request = ContentRequest(session.contentMgid.asString(), session.appName, videoServiceUrl)

        videoContentItemUseCase.execute(
            request,
            provider,
            { item: ContentItem ->
                val e: PlayerException? = toError(item)
                // An error inside the item is reported, but the callback still runs with the same
                // item, so callers can get both an error and content.
                if (e != null) {
                    handleError(preparedItem, e)
                }

                callback.invoke(UvpContentItem(item.mica, session))
            },
            { exception: Exception ->
                handleError(
                    preparedItem,
                    PlayerException.make(errorCode(exception), exception, PropertyProvider.EMPTY)
                )
            })
    }

    /**
     * IllegalVpnUsageException maps to VPN_DETECTION_ERROR; every other exception becomes
     * MICA_FETCH_ERROR.
     */
    private fun errorCode(exception: Exception): ErrorCode {
        return when (exception) {
            is IllegalVpnUsageException -> {
                ErrorCode.VPN_DETECTION_ERROR
            }
            else -> {
                ErrorCode.MICA_FETCH_ERROR
            }
        }
    }

    private fun tokenProvider(consumer: Consumer<PlayerException>): MediaTokenProvider {
        return object : MediaTokenProvider {
            override fun mediaToken(
                callback: (mediaToken: String) -> Unit,
                errorCallback: (e: Error) -> Unit
            ) {
                // Each token request starts a new fetchAuthInfo call; the token is passed on as a
                // string, and an auth failure goes to the consumer, which routes it into
                // handleError.
                playerContext.authBridge.fetchAuthInfo(
                    Consumer<AuthInfo> { authInfo: AuthInfo ->
                        callback(authInfo.getAuthToken().asString())
                    },
                    consumer
                )
            }

        }
    }

    private fun handleError(preparedItem: UvpPreparedContentItem, exception: PlayerException) {
        preparedItem.session.videoItem.videoServiceUrl?.let { url ->
            exception.addProperty(
                PlayerException.ErrorUriKey,
                URI.create(url)
            )
        }
        // The milestone is recorded before errorHandler runs, so instrumentation has the error,
        // with its URI property, before the handler reacts.
        preparedItem.instrumentationSession.milestoneReached(
            Milestones.ErrorOccurred,
            Properties().put(Milestones.ErrorKey, exception)
        )
        errorHandler.invoke(exception)
    }
}
