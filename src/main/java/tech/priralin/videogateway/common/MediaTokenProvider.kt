package tech.priralin.videogateway.common

/**
 * This interface encapsulates a delegate to be able to provide media tokens that an app can make use of in some queries.
 */
interface MediaTokenProvider {

    /**
     * Will make an asynchronous media token request.
     *
     * @param callback If the media token is fulfilled, the event will receive a string of a media token.
     * @param errorCallback If the media token is unable to be fulfilled, the event will receive an error object as to the reason why.
     */
    fun mediaToken(callback: ((String) -> Unit), errorCallback: ((Error) -> Unit))
}
