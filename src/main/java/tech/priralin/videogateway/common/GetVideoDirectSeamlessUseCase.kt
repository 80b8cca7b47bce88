package tech.priralin.videogateway.common

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import tech.priralin.videogateway.common.mica.MicaApiService
import tech.priralin.videogateway.common.vpn.VpnDetectionService

/**
 * This class calls for media details via direct to Seamless methods.
 */
class GetVideoDirectSeamlessUseCase(
    private val micaApiService: MicaApiService,
    private val vpnDetectionService: VpnDetectionService
) : VideoContentItemProviding {

    private constructor(restServicesFactory: RestServicesFactory) : this(
        restServicesFactory.createMicaApiService(),
        restServicesFactory.createVpnDetectionService()
    )

    /**
     * Each instance built this way gets its own factory, and with it a new HttpClient shared by
     * its Mica and VPN services.
     */
    constructor() : this(RestServicesFactory())

    /**
     * Will make a "net call" to receive details of Mica.
     *
     * @param request Mportal content request specification.
     * @param mediaTokenProvider The media token provider that has fulfilled the media token request.
     * @param callback Receives the content item built from the Mica response.
     * @param error Encapsulates errors occurred while executing any methods in this class.
     */
    override fun execute(request: ContentRequest, mediaTokenProvider: MediaTokenProvider?,
                         callback: ((ContentItem) -> Unit), error: ((Exception) -> Unit)) {
        // Failures from the VPN check, the token request or the Mica call go to error. An
        // exception thrown inside callback also goes to error, because callback runs inside the
        // try.
        GlobalScope.launch(applicationDispatcher) {
            try {
                execute(request, mediaTokenProvider).apply {
                    callback(this)
                }
            } catch (ex: Exception) {
                error(ex)
            } catch (ex: Error) {
                error(Exception(ex.message, ex))
            }
        }
    }

    /**
     * Will make a "net call" to receive details of Mica.
     *
     * @param request Mportal content request specification.
     * @param mediaTokenProvider The media token provider that has fulfilled the media token request.
     *
     * @exception IllegalVpnUsageException will be thrown if a VPN check is requested in the request
     *            and the response from the VPN detection service reported that VPN usage is detected.
     * @return The content item built from the Mica response.
     */
    override suspend fun execute(request: ContentRequest, mediaTokenProvider: MediaTokenProvider?): ContentItem {
        // The VPN check comes first, so a rejected request never asks for a token or calls Mica.
        if (request.vpnCheck) {
            vpnDetectionService.getVpnDetectionResponse().apply {
                if (isUsingVpn)
                    throw IllegalVpnUsageException()
            }
        }

        // The token request starts here and is awaited only just before the Mica call, so it runs
        // while the URL is built.
        val deferredMediaToken: Deferred<String?>? = mediaTokenProvider?.let {
            CoroutineScope(mainLoopDispatcher).async {
                // The provider must call exactly one of its callbacks, and only once. Resuming the
                // continuation a second time throws.
                suspendCoroutine { continuation ->
                    mediaTokenProvider.mediaToken({
                        continuation.resume(it)
                    }, {
                        continuation.resumeWithException(it)
                    })
                }
            }
        }

        val separator = "/"
        var micaUrl = "https://content-api.example/api" +
                separator +
                request.mgid +
                "/mica.json"

        // A non-null request.micaUrl replaces the whole default URL, and mgid is then not used.
        request.micaUrl?.let {
            micaUrl = it
        }

        // With no provider, the Mica call gets a null token.
        val mediaToken = deferredMediaToken?.await()
        micaApiService.getMicaFeed(micaUrl, mediaToken).apply {
            return ContentItem(this)
        }
    }
}
