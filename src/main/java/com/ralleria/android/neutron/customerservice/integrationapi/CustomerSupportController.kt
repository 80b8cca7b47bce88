/*
 * Contract for the entry point that initialises support, starts contact and swaps the active
 * channel.
 */
package com.ralleria.android.neutron.customerservice.integrationapi

import android.app.Activity

interface CustomerSupportController {
    fun init()
    fun contact(activity: Activity)
    fun changeCustomerSupport(newCustomerSupport: CustomerSupport)
}
