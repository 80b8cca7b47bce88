/*
 * Fetches store details for the configured in-app subscription products and merges each store item
 * with its matching config entry. Product ids go from the config list to InAppPurchaseOperations,
 * and the store list that comes back is rebuilt item by item. A non-null config period or trial
 * replaces the store value, and non-empty button text replaces the store title.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.TitleSource
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.InAppPurchaseProduct
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import io.reactivex.Single
import org.threeten.bp.Period

class GetSubscriptionsDetailsUseCase(
    private val appConfiguration: AppConfiguration,
    private val inAppPurchaseOperations: InAppPurchaseOperations
) {

    /**
     * Retrieves subscription product details for entities defined in app config.
     */
    fun execute(): Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>> =
        execute(appConfiguration.authOptions.inAppPurchase.products)

    /**
     * Retrieves subscription product details for products defined in input list.
     */
    fun execute(products: List<InAppPurchaseProduct>): Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>> {
        // Ids keep the order of the products list, and duplicates are passed on as they are.
        val subscriptionIds = products.map { it.productId }
        val subscriptionsResult = inAppPurchaseOperations.getSubscriptionsDetails(subscriptionIds)

        // The result list follows the order of the store list, not the products list.
        return subscriptionsResult.mapSuccessResult { storeSubscriptions ->
            neutronSubscriptionDetailsEntity(
                storeSubscriptions,
                products
            )
        }
    }

    private fun neutronSubscriptionDetailsEntity(
        storeSubscriptions: List<SubscriptionDetailsEntity>,
        configSubscriptions: List<InAppPurchaseProduct>
    ): List<NeutronSubscriptionDetailsEntity> = storeSubscriptions.map { storeItem ->
        val configItem = findMatchingConfigItem(configSubscriptions, storeItem)
        // A config period is given in days and turned into a Period, so 30 becomes one month while
        // 14 stays fourteen days.
        val subscriptionPeriod = configItem.subscriptionPeriod?.toPeriod() ?: storeItem.subscriptionPeriod
        // Trial days skip toPeriod, so a config trial of 30 stays P30D rather than P1M, and
        // PeriodFormatter.formatToString renders it as an empty string.
        val trialPeriod = configItem.trialPeriod?.let { Period.ofDays(it) } ?: storeItem.freeTrialPeriod
        val (titleText, titleSource) = getTitleAndItsSource(configItem, storeItem)

        NeutronSubscriptionDetailsEntity.from(
            storeItem = storeItem.copy(
                title = titleText,
                subscriptionPeriod = subscriptionPeriod,
                freeTrialPeriod = trialPeriod
            ),
            titleSource = titleSource,
            buttonStyle = configItem.buttonStyle,
            buttonText = configItem.buttonText?.let(Text::of)
        )
    }

    /**
     * Throws NullPointerException if the store returns an id that has no config entry. With
     * duplicate product ids, the first match wins.
     */
    private fun findMatchingConfigItem(
        configItems: List<InAppPurchaseProduct>,
        storeItem: SubscriptionDetailsEntity
    ): InAppPurchaseProduct =
        configItems.find { storeItem.id == it.productId }!!

    private fun getTitleAndItsSource(
        configItem: InAppPurchaseProduct,
        storeItem: SubscriptionDetailsEntity
    ): Pair<String, TitleSource> {
        // Null or empty button text falls back to the store title, with the source set to STORE.
        return configItem.buttonText?.takeIf { it.isNotEmpty() }?.let {
            Pair(it, TitleSource.CONFIG)
        } ?: Pair(storeItem.title, TitleSource.STORE)
    }

    /**
     * Period.ofWeeks(1) equals Period.ofDays(7), so only 30 and 365 change the value. They become
     * one month and one year, the calendar units that PeriodFormatter.formatToString matches
     * exactly.
     */
    private fun Int.toPeriod(): Period = when (this) {
        7 -> Period.ofWeeks(1)
        30 -> Period.ofMonths(1)
        365 -> Period.ofYears(1)
        else -> Period.ofDays(this)
    }
}
