/*
 * Builds a `GetSubscriptionOptionsAction` for a given `WebConfig`, combining it with dependencies
 * that are injected once for the `WebApiScope`.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.subscription.SubscriptionModelMapper
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper
import javax.inject.Inject

@WebApiScope
class GetSubscriptionOptionsActionFactory @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val inAppPurchaseOperations: InAppPurchaseOperations,
    private val inAppPurchaseErrorModelMapper: WebInAppPurchaseErrorModelMapper,
    @WebApiDependency private val entityFlattenerFactory: EntityFlattener.Factory
) {

    /**
     * The config differs per caller, so it is passed here rather than injected. Each call creates
     * a new action and a new `SubscriptionModelMapper`. The one `entityFlattenerFactory` feeds
     * both that mapper and the action's error decoder.
     */
    fun create(webConfig: WebConfig): GetSubscriptionOptionsAction =
        GetSubscriptionOptionsAction(
            jsExecutor,
            inAppPurchaseOperations,
            inAppPurchaseErrorModelMapper,
            webConfig,
            SubscriptionModelMapper(entityFlattenerFactory),
            entityFlattenerFactory
        )
}
