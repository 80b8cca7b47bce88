package tech.priralin.videogateway.common

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tech.priralin.videogateway.common.mica.MicaApiService
import tech.priralin.videogateway.common.pmt.PmtService
import tech.priralin.videogateway.common.vpn.VpnDetectionService

/**
 * Fetch [ContentItem] for playback.
 */
class GetVideoContentItemUseCase(
    private val pmtService: PmtService,
    private val vpnDetectionService: VpnDetectionService,
    private val micaApiService: MicaApiService
) : VideoContentItemProviding {

    /**
     * All three services come from one shared factory.
     */
    private constructor(restServicesFactory: RestServicesFactory) : this(
        restServicesFactory.createPmtService(),
        restServicesFactory.createVpnDetectionService(),
        restServicesFactory.createMicaApiService()
    )

    constructor() : this(RestServicesFactory())

    override fun execute(
        request: ContentRequest,
        mediaTokenProvider: MediaTokenProvider?,
        callback: (item: ContentItem) -> Unit,
        error: (e: Exception) -> Unit
    ) {
        // Runs in GlobalScope, so the caller cannot cancel it. Any Exception, including
        // IllegalVpnUsageException, goes to error instead of callback.
        GlobalScope.launch(applicationDispatcher) {
            try {
                val item = execute(request, mediaTokenProvider)
                callback(item)
            } catch (ex: Exception) {
                error(ex)
            } catch (ex: Error) {
                error(Exception(ex.message, ex))
            }
        }
    }

    /**
     * Pulls content details given a [ContentRequest].
     * Involves a series of asynchronous network calls that
     * eventually will resolve to a [ContentItem] object.
     */
    override suspend fun execute(
        request: ContentRequest,
        mediaTokenProvider: MediaTokenProvider?
    ):
            ContentItem {
        val pmtEndPoint = pmtService.getPlayerConfig(request.mgid)
        val config = pmtEndPoint.config

        // When the principal check is enabled, the VPN detection service tells whether
        // the user is behind a VPN; VPN usage is rejected.
        if (config.principalEnabled) {
            val vpnDetectionResponse = vpnDetectionService.getVpnDetectionResponse()
            if (vpnDetectionResponse.isUsingVpn) throw IllegalVpnUsageException()
        }

        // Every "{uri}" is replaced. For example, "a/{uri}/b" with uri "x" gives "a/x/b", and a
        // URL without the placeholder is used unchanged.
        val contentServiceURL = config.contentServiceURL.replace(
            "{uri}", config.uri
        )

        // The token is requested on the main loop dispatcher, only when a provider is given.
        val mediaTokenDeferred = mediaTokenProvider?.let {
            // The provider must call exactly one of success or error, once. Calling neither leaves
            // await suspended forever, and a second resume throws IllegalStateException.
            CoroutineScope(mainLoopDispatcher).async {
                suspendCoroutine<String> { cont ->
                    it.mediaToken(
                        callback = { token -> cont.resume(token) },
                        errorCallback = { e -> cont.resumeWithException(e) }
                    )
                }
            }
        }

        // The token is awaited before getMicaFeed runs, so the feed request is never sent when the
        // token fails. That failure is rethrown here.
        return ContentItem(
            micaApiService.getMicaFeed(
                contentServiceURL,
                mediaTokenDeferred?.await()
            )
        )
    }
}
