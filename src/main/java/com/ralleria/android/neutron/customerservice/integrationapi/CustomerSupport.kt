/*
 * Contract for a support channel that can set itself up and report whether contact succeeded.
 */
package com.ralleria.android.neutron.customerservice.integrationapi

import android.app.Activity

interface CustomerSupport {
    fun init() {}
    fun contact(activity: Activity, resultCallback: (Boolean) -> Unit = {})
}
