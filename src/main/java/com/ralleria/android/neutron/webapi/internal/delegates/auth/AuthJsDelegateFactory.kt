/*
 * Builds an AuthJsDelegate for a page by handing one AuthJsDelegateImpl the injected auth actions
 * together with two actions made per call. The subscription-options action is created from the
 * WebConfig, and the MVPD authentication action from the stream of activity results, so these two
 * belong to a single delegate. Every other action, and the lifecycle, are the same instances
 * passed to each delegate this factory creates.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth

import androidx.lifecycle.Lifecycle
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.BuySubscriptionAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CanUnsubscribeAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CheckAccessStatusAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetAccessTokenAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetRefreshedAccessTokenAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetSubscriptionOptionsActionFactory
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsAuthorizedAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsLoggedInAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.ManageSubscriptionAction
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.MvpdAuthenticationActionFactory
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.RestorePurchasesAction
import io.reactivex.Observable
import javax.inject.Inject

@WebApiScope
class AuthJsDelegateFactory @Inject constructor(
    private val lifecycle: Lifecycle,
    private val isAuthorizedAction: IsAuthorizedAction,
    private val isLoggedInAction: IsLoggedInAction,
    private val getAccessTokenAction: GetAccessTokenAction,
    private val getRefreshedAccessTokenAction: GetRefreshedAccessTokenAction,
    private val checkAccessStatusAction: CheckAccessStatusAction,
    private val buySubscriptionAction: BuySubscriptionAction,
    private val restorePurchasesAction: RestorePurchasesAction,
    private val inAppPurchaseOperations: InAppPurchaseOperations,
    private val manageSubscriptionAction: ManageSubscriptionAction,
    private val getSubscriptionOptionsActionFactory: GetSubscriptionOptionsActionFactory,
    private val mvpdAuthenticationActionFactory: MvpdAuthenticationActionFactory,
    private val canUnsubscribeAction: CanUnsubscribeAction
) {

    /**
     * Each call returns a new delegate with nothing cached, so calling twice yields two
     * independent delegates, each with its own per-call actions.
     */
    internal fun createAuthJsDelegate(
        webConfig: WebConfig,
        webApiActivityResults: Observable<ActivityResult>
    ): AuthJsDelegate {
        // Arguments are passed by position, so any reordering of AuthJsDelegateImpl's constructor
        // parameters must be matched here.
        return AuthJsDelegateImpl(
            isAuthorizedAction, isLoggedInAction, buySubscriptionAction,
            restorePurchasesAction,
            getSubscriptionOptionsActionFactory.create(webConfig), getAccessTokenAction, getRefreshedAccessTokenAction,
            canUnsubscribeAction, checkAccessStatusAction, manageSubscriptionAction, inAppPurchaseOperations,
            mvpdAuthenticationActionFactory.create(webApiActivityResults),
            lifecycle
        )
    }
}
