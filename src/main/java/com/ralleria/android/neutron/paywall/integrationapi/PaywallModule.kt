/*
 * Registers PaywallActivity with Dagger's Android injector. Dagger generates a subcomponent for it
 * that uses PaywallActivityModule and is bound to both scopes below. PaywallProviderModule
 * supplies the navigator factories.
 */
package com.ralleria.android.neutron.paywall.integrationapi

import com.ralleria.android.neutron.paywall.internal.ui.PaywallActivity
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [PaywallProviderModule::class])
abstract class PaywallModule {

    @ContributesAndroidInjector(
        modules = [PaywallActivityModule::class]
    )
    /**
     * The activity and web-API scopes both apply to this subcomponent, so scoped bindings are
     * shared within one activity injection.
     */
    @ActivityScope
    @WebApiScope
    abstract fun contributePaywallActivity(): PaywallActivity
}
