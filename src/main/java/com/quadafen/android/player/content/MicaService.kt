/*
 * Wraps the gateway's callback-based content request in a blocking call. fetchContentItem builds a
 * ContentRequest from the session's mgid, app name and video service URL, and adds a media token
 * provider only when the session needs auth. It then waits on a latch until the gateway calls
 * back. A failure becomes a PlayerException tagged with the URL; a success goes through toError
 * and is then wrapped as a UvpContentItem with the session. streamSource reads the playable
 * address back out of such an item.
 */
package com.quadafen.android.player.content

import com.melvezo.android.player.content.UvpContentItem
import com.melvezo.android.player.content.toError
import com.quadafen.android.auth.AuthBridgeProvider
import com.quadafen.android.player.auth.AuthInfo
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.functional.Consumer
import com.quadafen.functional.Optional
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider
import tech.priralin.videogateway.common.ContentItem
import tech.priralin.videogateway.common.ContentRequest
import tech.priralin.videogateway.common.GetVideoDirectSeamlessUseCase
import tech.priralin.videogateway.common.IllegalVpnUsageException
import tech.priralin.videogateway.common.MediaTokenProvider
import tech.priralin.videogateway.common.VideoContentItemProviding
import java.net.URI
import java.util.concurrent.CountDownLatch

/**
 * Fetches a session's Mica document (through the video gateway, with the media token when the item
 * needs auth) and makes it the session's content item. Failures come out as [PlayerException]s:
 * no service address or a failed request is MICA_FETCH_ERROR, a VPN refusal VPN_DETECTION_ERROR,
 * and an error inside the document the critical MICA_ERROR_SLATE.
 */
class MicaService @JvmOverloads constructor(
    private val authBridge: AuthBridgeProvider,
    private val contentItemProvider: VideoContentItemProviding = GetVideoDirectSeamlessUseCase()
) {

    /**
     * Blocks the calling thread until the document is in, so it is called from background work.
     * An error inside a document that still arrived goes to [documentErrors], and the item is
     * returned all the same; every other failure is thrown.
     */
    @Throws(PlayerException::class)
    fun fetchContentItem(session: VMNContentSession, documentErrors: Consumer<PlayerException>): VMNContentItem {
        val url = session.videoItem.videoServiceUrl
        // Null and "" both throw before any request is made.
        if (url.isNullOrEmpty()) {
            throw PlayerException.make(ErrorCode.MICA_FETCH_ERROR, IllegalArgumentException("No video service URL"), PropertyProvider.EMPTY)
        }
        // The count is one, so the first callback releases await(); countDown() happens-before
        // await() returns, so values written on the gateway's thread are visible here.
        val done = CountDownLatch(1)
        var result: ContentItem? = null
        var failure: Exception? = null
        // Without auth the provider is null, so no token is ever asked for.
        contentItemProvider.execute(
            ContentRequest(session.contentMgid.asString(), session.appName, url),
            if (session.isAuthRequired) tokenProvider() else null,
            { item -> result = item; done.countDown() },
            { e -> failure = e; done.countDown() })
        done.await()
        // A recorded failure is thrown with a code chosen by errorCode and the service URI
        // attached.
        failure?.let { e ->
            throw PlayerException.make(errorCode(e), e, PropertyProvider.EMPTY)
                .addProperty(PlayerException.ErrorUriKey, URI.create(url))
        }
        // Reached only when no failure was recorded, which means the success callback set result.
        val item = result!!
        // A document error is reported with the URI but does not stop the item from being
        // returned.
        toError(item)?.let { documentErrors.accept(it.addProperty(PlayerException.ErrorUriKey, URI.create(url))) }
        return UvpContentItem(item.mica, session)
    }

    /**
     * Only IllegalVpnUsageException is told apart; every other failure is MICA_FETCH_ERROR.
     */
    private fun errorCode(exception: Exception): ErrorCode =
        if (exception is IllegalVpnUsageException) ErrorCode.VPN_DETECTION_ERROR else ErrorCode.MICA_FETCH_ERROR

    private fun tokenProvider() = object : MediaTokenProvider {
        // Adapts the bridge's answers: an AuthInfo passes its token string to callback, and a
        // PlayerException becomes an Error carrying its message with the exception as cause.
        override fun mediaToken(callback: (mediaToken: String) -> Unit, errorCallback: (e: Error) -> Unit) {
            authBridge.fetchAuthInfo(
                Consumer<AuthInfo> { authInfo -> callback(authInfo.getAuthToken().asString()) },
                Consumer<PlayerException> { e -> errorCallback(Error(e.message, e)) })
        }
    }

    companion object {
        /** The address of the stream that plays the item, when the item has one. */
        @JvmStatic
        fun streamSource(contentItem: VMNContentItem): Optional<URI> =
            Optional.ofNullable((contentItem as? UvpContentItem)?.source()?.takeIf { it.isNotEmpty() }?.let { URI.create(it) })
    }
}
