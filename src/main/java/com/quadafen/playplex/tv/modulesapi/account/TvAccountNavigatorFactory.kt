/*
 * Creates a TvAccountNavigator for one Activity, passing in the subscription, age-gate and
 * device-concurrency navigators that the returned account navigator is built with.
 */
package com.quadafen.playplex.tv.modulesapi.account

import android.app.Activity

import com.quadafen.playplex.tv.modulesapi.agegate.TvAgeGateNavigator
import com.quadafen.playplex.tv.modulesapi.deviceconcurrency.TvDeviceConcurrencyNavigator
import com.quadafen.playplex.tv.modulesapi.subscription.TvSubscriptionNavigator

interface TvAccountNavigatorFactory {
    fun create(
        activity: Activity,
        tvSubscriptionNavigator: TvSubscriptionNavigator,
        tvAgeGateNavigator: TvAgeGateNavigator,
        tvDeviceConcurrencyNavigator: TvDeviceConcurrencyNavigator
    ): TvAccountNavigator
}
