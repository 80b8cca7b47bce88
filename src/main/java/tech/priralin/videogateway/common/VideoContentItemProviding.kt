package tech.priralin.videogateway.common

/**
 * This interface will provide callable methods to receive Mica information via Seamless and related.
 * The parameter object [ContentRequest] will specify the MGID of the target item.
 */
interface VideoContentItemProviding {

    /**
     * Will provide Mica information via direct to Seamless.
     *
     * @param request Provides the content request.
     * @param mediaTokenProvider The media token provider that has fulfilled the media token request.
     * @param callback Receives the content item.
     * @param error Receives any exception that occurred.
     */
    fun execute(
        request: ContentRequest,
        mediaTokenProvider: MediaTokenProvider?,
        callback: (ContentItem) -> Unit,
        error: (Exception) -> Unit
    )

    /**
     * Will provide Mica information via direct to Seamless.
     *
     * @param request Provides the content request.
     * @param mediaTokenProvider The media token provider that has fulfilled the media token request.
     * @return The content item.
     */
    suspend fun execute(request: ContentRequest, mediaTokenProvider: MediaTokenProvider?): ContentItem
}
