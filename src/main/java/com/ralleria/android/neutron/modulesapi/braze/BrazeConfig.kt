package com.ralleria.android.neutron.modulesapi.braze

/**
 * The Braze key (none: Braze stays off), the push sender id, and whether to register for push by itself,
 * and the drawable id of the push notification icon.
 */
data class BrazeConfig(
    val apiKey: String?,
    val fcmSenderId: String?,
    val shouldAutoregisterForPush: Boolean,
    val notificationIcon: Int? = null
)
