package com.ralleria.android.auth

import android.content.Context
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactoryCreator
import com.ralleria.android.auth.internal.base.network.boundary.NetworkConfiguration
import com.ralleria.android.auth.internal.base.network.errors.NetworkErrorIdentifierImpl
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.base.parsing.ParsingDependencies
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverterImpl
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.initialization.boundary.ClientInfo
import com.sybenia.shared.android.device.type.DeviceType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress

/**
 * The SDK's own network stack pointed at a local server on 127.0.0.1.
 */
class AuthServerFixture(context: Context) {

    val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    val parsing = ParsingDependencies()

    val creator = NetworkServicesFactoryCreator(
        NetworkServicesFactoryCreator.Arguments(
            context = context,
            jsonParserFactory = parsing.jsonParserFactory,
            converterFactories = parsing.converterFactories,
            locale = AuthSuiteLocale("en", "US"),
            clientInfo = ClientInfo(CLIENT_ID, "1042"),
            countryCode = COUNTRY,
            deviceType = DeviceType.PHONE,
            networkConfiguration = NetworkConfiguration(server.url("/api/").toString()),
            ssoPlugin = null
        )
    )

    val errorConverter = NetworkErrorModelConverterImpl(
        NetworkErrorIdentifierImpl(parsing.jsonParserFactory.create(AuthSuiteBackendError::class))
    )

    val resultMapper = NetworkResultMapper(errorConverter)

    fun enqueueJson(body: String, code: Int = 200) {
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))
    }

    fun enqueueTokens(accessToken: String, refreshToken: String) =
        enqueueJson("""{"applicationAccessToken":"$accessToken","deviceRefreshToken":"$refreshToken"}""")

    fun shutdown() = server.shutdown()

    companion object {
        const val CLIENT_ID = "kids-android"
        const val COUNTRY = "US"

        fun backendError(code: String, title: String = "Title", body: String = "Body") =
            """{"errorCode":"$code","developerMessage":"dev","userMessageTitle":"$title","userMessageBody":"$body","providerUserMessage":null}"""
    }
}
