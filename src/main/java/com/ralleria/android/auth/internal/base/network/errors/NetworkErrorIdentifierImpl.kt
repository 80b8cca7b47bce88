/*
 * Turns any failure from a network call into a RawNetworkErrorModel. It first unwraps the failure,
 * then tries three converters in a fixed order: I/O failures become a Connection error, HTTP
 * failures become a parsed backend error or a fatal server error, and anything else becomes
 * Unknown. Only the backend-error case keeps the raw error body string. Every step logs through
 * Timber before it builds its model.
 */
package com.ralleria.android.auth.internal.base.network.errors

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.base.network.boundary.getAuthSuiteBackendErrorOrNull
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class NetworkErrorIdentifierImpl(
    private val jsonParser: JsonParser<AuthSuiteBackendError>
) : NetworkErrorIdentifier {

    override fun identifyError(error: Throwable): RawNetworkErrorModel {
        val errorUnwrapped = error.unWrapExceptionThrownByRxJava()
        // The order matters: an IOException is classified as a connection problem before the HTTP
        // check runs. The last converter always returns a model or throws, so this chain never
        // comes up empty.
        return sequenceOf(
            { errorUnwrapped.tryConvertingToConnectionProblemError() },
            { errorUnwrapped.tryConvertingToHttpError() },
            { errorUnwrapped.convertToUnknownErrorOrThrow() }
        ).firstNotNullResult()
    }

    /**
     * Only a throwable whose class is exactly RuntimeException and that has a cause is replaced by
     * that cause. For example, RuntimeException(IOException) becomes the IOException, while
     * IllegalStateException(cause) is kept as it is.
     */
    private fun Throwable.unWrapExceptionThrownByRxJava() =
        if (this::class.java == RuntimeException::class.java && this.cause != null) this.cause!! else this

    /**
     * The sequence is lazy, so the lambdas run in order and stop at the first non-null result. If
     * every lambda returned null, first() would throw NoSuchElementException.
     */
    private fun <T : Any> Sequence<() -> T?>.firstNotNullResult() = map { it() }
        .filterNotNull()
        .first()

    private fun Throwable.tryConvertingToConnectionProblemError() = (this as? IOException)
        ?.also { Timber.d(it, "Connection problem") }
        ?.let { RawNetworkErrorModel(null, NetworkErrorModel.Connection) }

    private fun Throwable.tryConvertingToHttpError() = (this as? HttpException)
        ?.let { error ->
            sequenceOf(
                { error.tryConvertingToBackendError() },
                { error.convertToFatalServerError() }
            ).firstNotNullResult()
        }

    /**
     * The model is built only when getAuthSuiteBackendErrorOrNull yields an error object. It then
     * carries the HTTP status code together with the error body text.
     */
    private fun HttpException.tryConvertingToBackendError() =
        also { Timber.w(it, "Backend error") }
            .getAuthSuiteBackendErrorOrNull(jsonParser)
            ?.let { error ->
                RawNetworkErrorModel(
                    responseErrorBodyAsString(),
                    NetworkErrorModel.ServerResponse(code(), error)
                )
            }

    /**
     * Used when the body does not parse as a backend error, so any HTTP failure still produces a
     * model.
     */
    private fun HttpException.convertToFatalServerError() = also {
        Timber.w(it, "Fatal server error")
    }.let { RawNetworkErrorModel(null, NetworkErrorModel.ServerFatal(it.code())) }

    /**
     * Any other Exception maps to Unknown. Because of toException, identifyError throws, rather
     * than returns, for throwables that are not Exceptions.
     */
    private fun Throwable.convertToUnknownErrorOrThrow() = toException()
        .also { Timber.w(it, "Unknown error") }
        .let { RawNetworkErrorModel(null, NetworkErrorModel.Unknown) }

    private fun HttpException.responseErrorBodyAsString(): String? =
        response()!!.errorBody()?.string()

    // Non-Exception throwables (e.g. Errors) are rethrown as they are
    private fun Throwable.toException(): Exception = this as? Exception ?: throw this
}
