/*
 * Turns analytics calls from page JavaScript into events for the injected listener. reportEvent
 * parses the JSON into a web event with a flattener created on first use, while setNavId wraps the
 * id in a NavIdParamUpdate.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.analytics

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import javax.inject.Inject

@WebApiScope
internal class AnalyticsJsDelegateImpl @Inject constructor(
    private val analyticsEventCallback: AnalyticsEventListener,
    @WebApiDependency private val entityFlattenerFactory: EntityFlattener.Factory
) : AnalyticsJsDelegate {

    private val eventFlattener: EntityFlattener<AnalyticsEvent.Web> by lazy {
        entityFlattenerFactory.create(AnalyticsEvent.Web::class)
    }

    override fun reportEvent(eventJson: String) {
        // Throws ClassCastException if the flattener returns anything other than
        // AnalyticsEvent.Web.
        val analyticsEvent = eventFlattener.fromString(eventJson) as AnalyticsEvent.Web

        analyticsEventCallback.onNext(analyticsEvent)
    }

    override fun setNavId(navId: String) {
        analyticsEventCallback.onNext(AnalyticsEvent.NavIdParamUpdate(navId))
    }
}
