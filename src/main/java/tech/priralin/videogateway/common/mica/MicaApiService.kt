package tech.priralin.videogateway.common.mica

/**
 * Mica: the service that describes a playable item (stitched stream, content, chapters).
 */
interface MicaApiService {

    /**
     * Fetches the Mica document at [url]. A non-null [mediaToken] is sent with the request.
     */
    suspend fun getMicaFeed(url: String, mediaToken: String?): MicaResponse
}
