/*
 * Converts store subscription entities into a string. Each entity is mapped field by field to a
 * SubscriptionModel, then the whole list goes through an EntityFlattener that init builds once for
 * the List<SubscriptionModel> type.
 */
package com.ralleria.android.neutron.webapi.internal.subscription

import com.squareup.moshi.Types
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener

import java.util.Currency

class SubscriptionModelMapper(
    entityFlattenerFactory: EntityFlattener.Factory
) {
    private val entityFlattener: EntityFlattener<List<SubscriptionModel>>

    init {
        // The parameterized type makes the flattener handle a list rather than a single model.
        val type = Types.newParameterizedType(List::class.java, SubscriptionModel::class.java)
        entityFlattener = entityFlattenerFactory.create(type)
    }

    fun mapToSubscriptionOptions(subscriptionEntityList: List<SubscriptionDetailsEntity>) =
        subscriptionEntityList.map(::mapToSubscriptionModel).let(entityFlattener::toString)

    private fun mapToSubscriptionModel(subscriptionDetailsEntity: SubscriptionDetailsEntity) =
        SubscriptionModel(
            id = subscriptionDetailsEntity.id,
            title = subscriptionDetailsEntity.title,
            price = subscriptionDetailsEntity.price.value,
            currency = currencyCodeToCurrencySymbol(subscriptionDetailsEntity.price.currency),
            timePeriod = subscriptionDetailsEntity.subscriptionPeriod?.toSubscriptionPeriod() ?: "",
            description = subscriptionDetailsEntity.description,
            freeTrial = subscriptionDetailsEntity.freeTrialPeriod?.isPositive() ?: false
        )

    /**
     * GBP and USD map to fixed symbols. Other codes use Currency's symbol for the default locale,
     * and an unknown code makes Currency.getInstance throw IllegalArgumentException.
     */
    private fun currencyCodeToCurrencySymbol(currencyCode: String) =
        when (currencyCode) {
            UK -> GBP
            US -> USD
            else -> Currency.getInstance(currencyCode).symbol
        }
}

private const val UK = "GBP"
private const val US = "USD"
private const val GBP = "£"
private const val USD = "$"
