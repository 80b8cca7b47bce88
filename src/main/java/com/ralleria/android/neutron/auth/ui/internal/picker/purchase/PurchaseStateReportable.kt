/*
 * Lists only the callbacks; the reporter decides which one runs for an outcome.
 * reportPurchaseSuccess takes nullable details, so implementations must handle a success that has
 * no subscription details.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity

/**
 * The callbacks a screen hands to PurchaseStateReporter for the outcomes of a purchase or restore.
 */
internal interface PurchaseStateReportable {
    fun navigateToContent()
    fun showUnauthorizedError()
    fun showUnauthorizedErrorIfNonGooglePlayError(errorModel: InAppPurchaseErrorModel)
    fun reportPurchaseSuccess(subscriptionDetails: NeutronSubscriptionDetailsEntity?)
    fun authFailAction()
}
