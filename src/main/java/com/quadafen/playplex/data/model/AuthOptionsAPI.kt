/*
 * Authentication options, where the MVPD or in-app purchase section may be missing.
 */
package com.quadafen.playplex.data.model

data class AuthOptionsAPI(
    val mvpd: MvpdAPI? = null,
    val inAppPurchase: InAppPurchaseAPI? = null
)
