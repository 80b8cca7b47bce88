/*
 * Builds AuthOptions from an optional API record, falling back to disabled MVPD and in-app
 * purchase settings with empty product and promotion lists when data is missing.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AuthOptionsAPI
import com.quadafen.playplex.domain.model.AuthOptions
import com.quadafen.playplex.domain.model.InAppPurchase
import com.quadafen.playplex.domain.model.Mvpd

object AuthOptionsMapper {

    fun map(apiItem: AuthOptionsAPI?): AuthOptions {

        val mvpd = Mvpd(
            enabled = apiItem?.mvpd?.enabled ?: false
        )

        // Each item is both receiver and argument of its own maptoInAppPurchase. A missing list
        // stays null here and becomes empty in InAppPurchase below.
        val products = apiItem?.inAppPurchase?.products?.map { product ->
            product.maptoInAppPurchase(product)
        }

        val promotions = apiItem?.inAppPurchase?.promotions?.map { promotion ->
            promotion.maptoInAppPurchase(promotion)
        }

        val inAppPurchase = InAppPurchase(
            enabled = apiItem?.inAppPurchase?.enabled ?: false,
            products = products ?: emptyList(),
            promotions = promotions ?: emptyList(),
        )

        return AuthOptions(
            mvpd = mvpd,
            inAppPurchase = inAppPurchase
        )
    }
}
