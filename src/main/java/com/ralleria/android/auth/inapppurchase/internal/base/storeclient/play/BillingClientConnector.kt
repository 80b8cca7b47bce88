/*
 * Declares how a billing client is attached, detached and watched, with connection status codes
 * observed on the Android main thread.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport

internal interface BillingClientConnector {
    fun connect(billingClient: BillingClient)
    fun disconnect()

    @SchedulerSupport("io.reactivex.android.main-thread")
    fun getServiceStatus(): Observable<Int>
}
