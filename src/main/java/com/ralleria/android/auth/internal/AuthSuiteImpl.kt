/*
 * Assembles the AuthSuite facade from parts built elsewhere. The operation groups and SDK
 * integration are exposed exactly as passed in, marketing ids go to the analytics sender, and the
 * event stream is taken from the events publisher. The application, network services factory and
 * error converter are held only to pass to plugin factories, so each plugin is built on the
 * suite's own networking and error conversion.
 */
package com.ralleria.android.auth.internal

import android.app.Application

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.FreePreviewOperations
import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.api.sdkintegration.AuthSuiteSdkIntegration
import com.ralleria.android.auth.internal.analytics.repository.AnalyticsIdsSender
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.base.repository.EventsPublisher
import com.ralleria.android.auth.plugins.AuthSuitePluginFactory

internal class AuthSuiteImpl(
    private val application: Application,
    private val networkServicesFactory: NetworkServicesFactory,
    private val networkErrorModelConverter: NetworkErrorModelConverter,
    private val analyticsIdsSender: AnalyticsIdsSender,
    override val operations: AuthSuiteOperations,
    override val mvpdOperations: MvpdOperations,
    override val freePreviewOperations: FreePreviewOperations,
    override val sdkIntegration: AuthSuiteSdkIntegration,
    override val migrationOperations: MigrationOperations,
    eventsPublisher: EventsPublisher
) : AuthSuite {

    /**
     * Both ids are nullable and are passed on as given; any handling of a missing id is left to
     * the analytics sender.
     */
    override fun setMarketingIds(adobeMarketingCloudId: String?, adjust: AdjustInputEntity?) {
        analyticsIdsSender.sendMarketingIds(adobeMarketingCloudId, adjust)
    }

    /**
     * Read once at construction, which is why eventsPublisher is a plain constructor parameter
     * rather than a stored property.
     */
    override val events = eventsPublisher.events

    /**
     * The plugin's type T comes from the factory, and the suite supplies the three shared
     * dependencies it holds.
     */
    override fun <T> createPlugin(pluginFactory: AuthSuitePluginFactory<T>) =
        pluginFactory.createPlugin(
            application,
            networkServicesFactory,
            networkErrorModelConverter
        )
}
