/*
 * Builds an InAppPurchaseProduct from apiItem. The product id defaults to an empty string, while
 * periods and button text pass through and may be null.
 */
@file:JvmName("InAppPurchaseProductMapperKt")

package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ButtonStyleAPI
import com.quadafen.playplex.data.model.InAppPurchaseProductAPI
import com.quadafen.playplex.domain.model.ButtonStyle
import com.quadafen.playplex.domain.model.InAppPurchaseProduct

fun InAppPurchaseProductAPI?.maptoInAppPurchase(apiItem: InAppPurchaseProductAPI) =
    InAppPurchaseProduct(
        apiItem.productId ?: "",
        apiItem.subscriptionPeriod,
        apiItem.trialPeriod,
        apiItem.buttonText,
        apiItem.buttonStyle?.let {
            // The when has no else branch, so adding a ButtonStyleAPI constant makes this fail to
            // compile until it is mapped. A null style stays null.
            when (it) {
                ButtonStyleAPI.TEXT_ONLY -> ButtonStyle.TEXT_ONLY
                ButtonStyleAPI.TEXT_WITH_DETAILS -> ButtonStyle.TEXT_WITH_DETAILS
            }
        }
    )
