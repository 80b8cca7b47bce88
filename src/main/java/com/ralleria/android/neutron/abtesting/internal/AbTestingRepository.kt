/*
 * @Url takes the full address on each call in place of the Retrofit base URL. The notifications
 * are the request body, and the Completable reports only completion or error.
 */
package com.ralleria.android.neutron.abtesting.internal

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotifications

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Tells the A/B test server that the user has seen the screen of the active test. The address comes
 * from the app configuration (abTestsNotifyUrl).
 */
interface AbTestingRepository {

    @POST
    fun postAbTestNotifications(
            @Url abTestNotifyUrl: String,
            @Body abTestNotifications: AbTestNotifications
    ): Completable
}
