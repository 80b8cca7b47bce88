/*
 * Registers injectors for the two account activities and installs AccountProviderModule in the
 * enclosing component. That makes its validators and use cases visible to both activities and to
 * all of their fragment subcomponents.
 */
package com.ralleria.android.neutron.account.internal.dagger

import com.ralleria.android.neutron.account.internal.AccountActivity
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivity
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityModule
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        AccountProviderModule::class
    ]
)
internal abstract class AccountInternalModule {

    /**
     * AccountActivityModule brings in the activity providers and every fragment injector.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [AccountActivityModule::class])
    abstract fun contributeAccountActivity(): AccountActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [AccountConnectActivityModule::class])
    internal abstract fun contributeAccountConnectActivity(): AccountConnectActivity
}
