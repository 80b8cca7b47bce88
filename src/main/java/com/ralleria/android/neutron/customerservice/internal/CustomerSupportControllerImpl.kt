/*
 * Keeps a primary support channel, which starts as email, and an optional fallback. Init sets up
 * both. Contact goes to the primary and reaches the fallback only when the primary reports failure
 * through its callback.
 */
package com.ralleria.android.neutron.customerservice.internal

import android.app.Activity
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CustomerSupportControllerImpl @Inject constructor(emailSupport: EmailSupport) :
    CustomerSupportController {
    private var customerSupport: CustomerSupport = emailSupport
    private var customerSupportFallback: CustomerSupport? = null

    override fun init() {
        customerSupport.init()
        customerSupportFallback?.init()
    }

    override fun contact(activity: Activity) {
        customerSupport.contact(activity) { isSuccessful ->
            if (!isSuccessful) {
                customerSupportFallback?.contact(activity)
            }
        }
    }

    override fun changeCustomerSupport(newCustomerSupport: CustomerSupport) {
        // Each swap demotes the current primary to fallback, and only one level is kept. After
        // swapping in A and then B, the fallback is A and email is no longer reachable.
        this.customerSupportFallback = customerSupport
        customerSupport = newCustomerSupport
    }
}
