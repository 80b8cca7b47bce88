/*
 * Immutable settings holder with one required app token, four nullable event tokens and one
 * boolean flag.
 */
package com.ralleria.android.neutron.modulesapi.adjust

data class AdjustClientConfig(
    val appToken: String,
    val accountCreationSuccessToken: String?,
    val subscriptionSuccessToken: String?,
    val mvpdFlowSuccessToken: String?,
    val videoAdViewToken: String?,
    val sendGoogleAdIdEnabled: Boolean
)
