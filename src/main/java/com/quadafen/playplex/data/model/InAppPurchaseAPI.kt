package com.quadafen.playplex.data.model

/**
 * In-app purchase options: whether they are offered, the products and the promotions.
 */
data class InAppPurchaseAPI(
    val enabled: Boolean? = null,
    val products: List<InAppPurchaseProductAPI>? = null,
    val promotions: List<InAppPurchaseProductAPI>? = null
)
