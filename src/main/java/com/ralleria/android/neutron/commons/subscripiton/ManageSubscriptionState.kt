/*
 * Models three outcomes of managing a subscription, and only the available case carries a product
 * ID.
 */
package com.ralleria.android.neutron.commons.subscripiton

sealed class ManageSubscriptionState {
    data class SubscriptionAvailable(val productId: String) : ManageSubscriptionState()
    object NoSubscription : ManageSubscriptionState()
    object ManageSubscriptionUnavailable : ManageSubscriptionState()
}
