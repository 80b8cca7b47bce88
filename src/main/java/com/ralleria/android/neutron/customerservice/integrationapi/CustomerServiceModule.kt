/*
 * Exposes the internal CustomerSupportControllerImpl under the public CustomerSupportController
 * type.
 */
package com.ralleria.android.neutron.customerservice.integrationapi

import com.ralleria.android.neutron.customerservice.internal.CustomerSupportControllerImpl

import dagger.Binds
import dagger.Module

/**
 * Binds the public controller to its internal implementation, which starts out with email support.
 */
@Module
abstract class CustomerServiceModule {

    /**
     * Marked internal, so this binding method can be seen only from inside its own Kotlin module.
     */
    @Binds
    internal abstract fun bindCustomerSupportController(impl: CustomerSupportControllerImpl): CustomerSupportController
}
