/*
 * Queries subscription SKU details on a BillingClient that is expected to be connected, then
 * converts each result into a SubscriptionDetailsEntity. getSkuDetailsOnConnectedClient wraps the
 * asynchronous query in a Single, and emitSkuDetails turns the callback into a success or an
 * error. getSubscriptionDetailsOnConnectedClient maps each SkuDetails through private extension
 * helpers. Those helpers parse ISO-8601 period strings and convert micro-unit prices to
 * BigDecimal, yielding null instead of failing when a field is missing or unparseable.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ralleria.android.auth.inapppurchase.api.model.MonetaryAmount
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity.IntroductoryOffer
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

internal class SubscriptionDetailsProviderImpl(
    private val mainThreadVerifier: MainThreadVerifier = MainThreadVerifierImpl()
) :
    SubscriptionDetailsProvider {

    override fun getSubscriptionDetailsOnConnectedClient(
        connectedClient: BillingClient,
        productIds: List<String>
    ): Single<List<SubscriptionDetailsEntity>> {
        // The order of the returned SkuDetails is kept, and a query error passes through map
        // untouched, so callers still see the PurchaseException.
        return getSkuDetailsOnConnectedClient(connectedClient, productIds)
            .map { listOfSkuDetails ->
                listOfSkuDetails.map { it.toSubscriptionDetails() }
            }
    }

    override fun getSkuDetailsOnConnectedClient(
        connectedClient: BillingClient,
        productIds: List<String>
    ): Single<@JvmSuppressWildcards List<SkuDetails>> {
        // The check runs inside Single.create, so anything it throws reaches the subscriber as an
        // error. A new query starts for each subscription.
        return Single.create<List<SkuDetails>> { emitter ->
            verifyMainThreadAndSubscriptionsReady(mainThreadVerifier, connectedClient)

            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            connectedClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
                emitSkuDetails(emitter, result, skuDetailsList)
            }
        // The served billing library (4.0) answers on a thread of its own; the purchase flow that
        // follows must start on the main thread.
        }.observeOn(AndroidSchedulers.mainThread())
    }

    private fun emitSkuDetails(
        emitter: SingleEmitter<List<SkuDetails>>,
        result: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // A successful response with a null list is emitted as an empty list, so subscribers
            // never receive null.
            emitter.onSuccess(skuDetailsList ?: emptyList())
        } else {
            // Any other response code becomes an error carrying that code, with the store's debug
            // message kept in the text.
            val message =
                "Querying sku details failed. Google Debug Message: ${result.debugMessage}"
            emitter.onError(PurchaseException(result.responseCode, message))
        }
    }

    /**
     * Every SkuDetails yields an entity: the price is always set, while the periods and the
     * introductory offer may be null.
     */
    private fun SkuDetails.toSubscriptionDetails() = SubscriptionDetailsEntity(
        id = sku,
        title = title,
        description = description,
        price = MonetaryAmount(
            currency = priceCurrencyCode,
            value = priceAmount
        ),
        subscriptionPeriod = safeParseFieldToPeriod(subscriptionPeriod),
        freeTrialPeriod = safeParseFieldToPeriod(freeTrialPeriod),
        introductoryOffer = safeParseFieldToIntroductoryOffer()
    ).also { subscriptionDetails ->
        if (subscriptionDetails.subscriptionPeriod == null) {
            // A missing or unparseable period is only logged, and the entity is still returned.
            Timber.w("Play Store didn't return the subscription period for object: $this")
        }
    }

    private fun SkuDetails.safeParseFieldToPeriod(field: String?): Period? {
        return try {
            // Null and empty strings give null without parsing, while a value such as "P1M" parses
            // to a one-month Period.
            field?.takeUnless { it.isEmpty() }?.let {
                Period.parse(it)
            }
        } catch (e: DateTimeParseException) {
            Timber.e("The value '${e.parsedString}' can't be parsed. The sku details object is: $this", e)
            null
        }
    }

    private fun SkuDetails.safeParseFieldToIntroductoryOffer(): IntroductoryOffer? {
        // An offer needs both a non-blank introductory price and a parseable period, and if either
        // is missing the result is null.
        return introductoryPriceAmount?.let { amount ->
            val price = MonetaryAmount(priceCurrencyCode, amount)
            val period = safeParseFieldToPeriod(introductoryPricePeriod)
            period?.let {
                IntroductoryOffer(price, it)
            }
        }
    }

    private val SkuDetails.priceAmount: BigDecimal
        get() = getMicrosAsBigDecimal(priceAmountMicros)

    /**
     * The text price only gates the lookup: when it is blank or null, the micros field is ignored
     * and null is returned.
     */
    private val SkuDetails.introductoryPriceAmount: BigDecimal?
        get() = introductoryPrice?.takeUnless { it.isBlank() }
            ?.let { getMicrosAsBigDecimal(introductoryPriceAmountMicros) }

    private fun getMicrosAsBigDecimal(micros: Long): BigDecimal {
        // Divides by one million, so 4990000 micros become 4.99; the quotient always terminates,
        // so this exact divide never throws.
        return BigDecimal(micros).divide(1000000.toBigDecimal())
    }
}
