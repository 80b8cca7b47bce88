/*
 * Declares the suite's public surface. It offers operations objects for general, TV provider,
 * free-preview, migration and SDK-integration calls, a stream of server user events, marketing id
 * storage, and plugin creation on the shared network stack.
 */
package com.ralleria.android.auth.api

import com.ralleria.android.auth.api.accesstoken.model.UserEvent
import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.api.sdkintegration.AuthSuiteSdkIntegration
import com.ralleria.android.auth.plugins.AuthSuitePluginFactory
import io.reactivex.Observable

/**
 * Entry point of the auth SDK, built by
 * [com.ralleria.android.auth.api.initialization.AuthSuiteFactory]. Every operations object it
 * hands out talks to the same auth server through the same network stack.
 */
interface AuthSuite {

    /**
     * General auth operations of the suite.
     */
    val operations: AuthSuiteOperations

    /**
     * TV provider sign-in operations.
     */
    val mvpdOperations: MvpdOperations

    val freePreviewOperations: FreePreviewOperations

    val sdkIntegration: AuthSuiteSdkIntegration

    /**
     * Moves sign-ins from older apps over to the server.
     */
    val migrationOperations: MigrationOperations

    /**
     * User events the server sends back when the access token is refreshed.
     */
    val events: Observable<List<UserEvent>>

    /**
     * Stores the given marketing ids and schedules sending them to the server. Null for both does
     * nothing.
     */
    fun setMarketingIds(adobeId: String?, adjustId: AdjustInputEntity? = null)

    /**
     * Builds a plugin (in-app purchase, social accounts...) on top of the suite's network stack.
     */
    fun <T> createPlugin(pluginFactory: AuthSuitePluginFactory<T>): T
}
