/*
 * Wires the SDK's network services to a local AuthServer for tests. It starts the server, builds
 * the parsing dependencies, creates a NetworkServicesFactoryCreator aimed at the server's URL, and
 * supplies the error converter and result mapper that repositories need. The server starts when
 * the fixture is constructed, so every test that builds one must call shutdown afterwards. The
 * fields are public so tests can take factories from them and inspect what the server received.
 */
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
import localservers.AuthServer

/**
 * The SDK's own network stack pointed at the auth server stand-in on 127.0.0.1.
 */
class AuthServerFixture(context: Context) {

    /**
     * Started in the initializer, before creator, because the creator's NetworkConfiguration reads
     * server.url.
     */
    val server = AuthServer().start()

    val parsing = ParsingDependencies()

    /**
     * The fixed en-US locale, CLIENT_ID and COUNTRY are the values that tests expect to find in
     * the token request's query and Accept-Language header.
     */
    val creator = NetworkServicesFactoryCreator(
        NetworkServicesFactoryCreator.Arguments(
            context = context,
            jsonParserFactory = parsing.jsonParserFactory,
            converterFactories = parsing.converterFactories,
            locale = AuthSuiteLocale("en", "US"),
            clientInfo = ClientInfo(CLIENT_ID, "1042"),
            countryCode = COUNTRY,
            deviceType = DeviceType.PHONE,
            networkConfiguration = NetworkConfiguration(server.url),
            ssoPlugin = null
        )
    )

    /**
     * Backend error bodies are parsed as AuthSuiteBackendError through the same parser factory the
     * network services use.
     */
    val errorConverter = NetworkErrorModelConverterImpl(
        NetworkErrorIdentifierImpl(parsing.jsonParserFactory.create(AuthSuiteBackendError::class))
    )

    /**
     * Repositories built in tests take this mapper, so their failures pass through errorConverter.
     */
    val resultMapper = NetworkResultMapper(errorConverter)

    fun shutdown() = server.stop()

    companion object {
        const val CLIENT_ID = "kids-android"
        const val COUNTRY = "US"
    }
}
