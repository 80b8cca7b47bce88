/*
 * Every public call takes one lock, reads the stored data and then does one of three things:
 * returns the stored token, refreshes with the stored refresh token, or generates a whole new set.
 * Each network step blocks through blockingGet while the lock is held, so other threads wait
 * instead of starting a second refresh.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.base.network.boundary.getAuthSuiteBackendErrorOrNull
import com.ralleria.android.auth.internal.accesstoken.model.CompleteAccessData
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.auth.internal.base.repository.EventsPublisher
import retrofit2.HttpException
import timber.log.Timber

/**
 * Generates the device's tokens on first use, refreshes them when asked, and starts over with new
 * tokens when the server no longer accepts the refresh token. Calls are serialized, so concurrent
 * requests do not generate or refresh twice.
 */
internal class AccessTokenRepositoryImpl(
    private val accessDataRepository: AccessDataRepository,
    private val accessDataGenerator: AccessDataGenerator,
    private val errorParser: JsonParser<AuthSuiteBackendError>
) : AccessTokenRepository {

    @Volatile
    override var accessDataCreateListener: AccessDataCreateListener? = null

    @Volatile
    override var eventsListener: EventsPublisher? = null

    private val lock = Any()

    override fun getAccessToken(): String = synchronized(lock) {
        val accessData = accessDataRepository.getAccessData() ?: return generateAccessData()
        accessData.applicationAccessToken ?: refresh(accessData.deviceRefreshToken)
    }

    override fun refreshAccessToken(tokenToRefresh: String?): String = synchronized(lock) {
        val accessData = accessDataRepository.getAccessData() ?: return generateAccessData()
        val storedToken = accessData.applicationAccessToken
        // Example: the caller's request went out with "A" and was refused, but another thread has
        // already stored "B". B is returned with no network call. If the stored token is still A
        // or is missing, or the caller passed null, the refresh goes ahead.
        if (tokenToRefresh != null && storedToken != null && storedToken != tokenToRefresh) {
            // Someone refreshed while the caller's request was on its way.
            return storedToken
        }
        accessDataRepository.clearAccessToken(tokenToRefresh)
        refresh(accessData.deviceRefreshToken)
    }

    private fun refresh(refreshToken: String): String {
        val response = try {
            accessDataGenerator.refreshAccessData(RefreshTokenInputEntity(refreshToken)).blockingGet()
        } catch (error: HttpException) {
            // Only these codes start over with new tokens. Any other HTTP error, and non-HTTP
            // errors such as I/O failures, reach the caller.
            if (error.refreshTokenRejected()) {
                Timber.w(error, "Refresh token rejected, generating new access data")
                accessDataRepository.clearAccessData()
                return generateAccessData()
            }
            throw error
        }
        store(response)
        // Events are forwarded only when the list is non-null and non-empty and a publisher is
        // set. The token is returned either way.
        response.events?.takeIf { it.isNotEmpty() }?.let { eventsListener?.onNewEvents(it) }
        return response.applicationAccessToken
    }

    private fun generateAccessData(): String {
        val generated = accessDataGenerator.generateAccessData().blockingGet()
        store(generated)
        // The listener runs while the lock is held, so a slow listener delays every other token
        // request.
        accessDataCreateListener?.onNewAccessDataCreated(generated)
        return generated.applicationAccessToken
    }

    private fun store(accessData: CompleteAccessData) {
        accessDataRepository.setAccessData(accessData)
    }

    private fun HttpException.refreshTokenRejected(): Boolean =
        getAuthSuiteBackendErrorOrNull(errorParser)?.errorCode in REFRESH_TOKEN_REJECTED_CODES

    private companion object {
        val REFRESH_TOKEN_REJECTED_CODES = setOf(
            AuthSuiteBackendError.Code.INVALID_TOKEN,
            AuthSuiteBackendError.Code.EXPIRED_TOKEN
        )
    }
}
