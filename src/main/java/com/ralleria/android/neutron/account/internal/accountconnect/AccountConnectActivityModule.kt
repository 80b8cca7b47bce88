/*
 * Dagger module for the activity's component. It includes the provider module and exposes the
 * activity as FragmentActivity, which every FragmentActivity-based provider there depends on. It
 * also generates fragment-scoped subcomponents that inject the main and legal fragments with their
 * own modules.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalFragment
import com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalFragmentModule
import com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainFragment
import com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainFragmentModule
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [AccountConnectActivityProviderModule::class]
)
abstract class AccountConnectActivityModule {

    /**
     * Navigators and provider methods that ask for FragmentActivity receive this same activity
     * instance.
     */
    @Binds
    @ActivityScope
    abstract fun activity(activity: AccountConnectActivity): FragmentActivity

    /**
     * Each contributor gives its fragment a child injector that can also reach the activity-scoped
     * bindings.
     */
    @ContributesAndroidInjector(
        modules = [AccountConnectMainFragmentModule::class]
    )
    @FragmentScope
    abstract fun contributeAccountConnectMainFragment(): AccountConnectMainFragment

    @ContributesAndroidInjector(
        modules = [AccountConnectLegalFragmentModule::class]
    )
    @FragmentScope
    abstract fun contributeAccountConnectLegalFragment(): AccountConnectLegalFragment
}
