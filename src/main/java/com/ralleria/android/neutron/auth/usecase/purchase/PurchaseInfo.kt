/*
 * Holds an auth check result together with subscription details, where null means no subscription
 * details are attached.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity

data class PurchaseInfo(
        val authCheckInfo: AuthCheckInfo,
        val subscriptionDetails: NeutronSubscriptionDetailsEntity?
)
