/*
 * Dagger module for the paywall activity's subcomponent. It pulls in the web API activity bindings
 * and supplies PaywallActivity wherever a FragmentActivity is requested.
 */
package com.ralleria.android.neutron.paywall.integrationapi

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.paywall.internal.ui.PaywallActivity
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiActivityModule

import dagger.Binds
import dagger.Module

@Module(includes = [WebApiActivityModule::class])
abstract class PaywallActivityModule {

    @Binds
    abstract fun bindFragmentActivity(activity: PaywallActivity): FragmentActivity
}
