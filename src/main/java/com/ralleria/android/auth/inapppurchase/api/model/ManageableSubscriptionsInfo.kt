/*
 * Pairs a store type with a list of product id strings.
 */
package com.ralleria.android.auth.inapppurchase.api.model

import com.ralleria.android.auth.api.base.model.StoreType

data class ManageableSubscriptionsInfo(
    val storeType: StoreType,
    val productIds: List<String>
)
