package com.ralleria.android.neutron.helpshift.integrationapi

/**
 * Only Subscribed carries data for issue fields. NotSubscribed adds none.
 */
sealed class SubscriberInfo {
    data class Subscribed(val daysSubscribed: Int, val productId: String) :
        SubscriberInfo()

    object NotSubscribed : SubscriberInfo()
}
