/*
 * createPlugin is handed the application, the suite's NetworkServicesFactory and its
 * NetworkErrorModelConverter, so the plugin works with the same network services and error
 * conversion as the suite.
 */
package com.ralleria.android.auth.plugins

import android.app.Application
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter

/**
 * Builds a plugin of type [T] on the suite's network stack; see [com.ralleria.android.auth.api.AuthSuite.createPlugin].
 */
interface AuthSuitePluginFactory<T> {

    fun createPlugin(
        application: Application,
        networkServicesFactory: NetworkServicesFactory,
        networkErrorModelConverter: NetworkErrorModelConverter
    ): T
}
