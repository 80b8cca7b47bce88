/*
 * Decides whether the internet is usable by sending one HTTP request to the country endpoint from
 * UrlConfiguration and accepting only a 200 response. The check opens the connection, reads the
 * response code and disconnects in every case; any IOException is logged and reported as false
 * rather than thrown.
 */
package com.ralleria.android.neutron.connectivitymanager.internal

import com.quadafen.playplex.domain.config.UrlConfiguration

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import timber.log.Timber

internal class HttpInternetConnectionCheck @Inject constructor(urlConfiguration: UrlConfiguration) :
    RemoteHostObserver.InternetConnectionCheck {

    private val internalHostUrl: String = urlConfiguration.countryEndpoint

    override fun testInternetConnection(): Boolean {
        return isHostReachable(internalHostUrl, RESPONSE_CODE_200)
    }

    private fun isHostReachable(hostUrl: String, expectedHttpCode: Int): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = createConnection(URL(hostUrl))
            testResponse(connection, expectedHttpCode)
        } catch (e: IOException) {
            Timber.w(e, "Connecting to '$hostUrl' failed")
            false
        } finally {
            connection?.disconnect()
        }
    }

    private fun createConnection(url: URL): HttpURLConnection {
        return (url.openConnection() as HttpURLConnection).apply {
            // With redirects not followed, a 3xx answer fails the check instead of counting as
            // reachable. Connect and read are each capped at 2 seconds, and caches are off so the
            // answer comes from the network.
            instanceFollowRedirects = false
            connectTimeout = INTERNET_CHECK_TIMEOUT_MS
            readTimeout = INTERNET_CHECK_TIMEOUT_MS
            useCaches = false
        }
    }

    private fun testResponse(connection: HttpURLConnection, responseCode: Int): Boolean {
        connection.inputStream // Sends the request and opens the response
        // For 4xx and 5xx codes HttpURLConnection throws from getInputStream, so those end in the
        // IOException branch and only other codes reach this comparison.
        val isSucceeded = connection.responseCode == responseCode
        if (!isSucceeded) {
            Timber.w("Invalid response code from '$internalHostUrl': ${connection.responseCode}")
        }
        return isSucceeded
    }


}

private const val RESPONSE_CODE_200 = 200
private const val INTERNET_CHECK_TIMEOUT_MS = 2000
