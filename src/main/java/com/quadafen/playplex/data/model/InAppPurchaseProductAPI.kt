/*
 * One product offer; every field, including the periods and the button style, may be null.
 */
package com.quadafen.playplex.data.model

data class InAppPurchaseProductAPI(
    val productId: String? = null,
    val subscriptionPeriod: Int? = null,
    val trialPeriod: Int? = null,
    val buttonText: String? = null,
    val buttonStyle: ButtonStyleAPI? = null
)
