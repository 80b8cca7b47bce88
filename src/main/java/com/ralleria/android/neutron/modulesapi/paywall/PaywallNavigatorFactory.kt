/*
 * Declares creating a paywall navigator for a given Android activity.
 */
package com.ralleria.android.neutron.modulesapi.paywall

import android.app.Activity

interface PaywallNavigatorFactory {
    fun create(activity: Activity): PaywallNavigator
}
