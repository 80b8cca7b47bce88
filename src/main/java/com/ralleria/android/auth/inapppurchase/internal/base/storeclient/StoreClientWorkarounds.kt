package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

/**
 * Only completion is delayed by this overload, so errors pass through immediately.
 */
private const val SUBSCRIPTION_PURCHASE_DELAY_MILLIS = 500L

/**
 * Delays the completion of a subscription purchase by [SUBSCRIPTION_PURCHASE_DELAY_MILLIS].
 */
fun Completable.delaySubscriptionPurchaseCompletion() =
    this.delay(SUBSCRIPTION_PURCHASE_DELAY_MILLIS, TimeUnit.MILLISECONDS)
