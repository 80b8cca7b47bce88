/*
 * Provides Dagger bindings for the sign-in fragment: the fragment is bound as its LifecycleOwner,
 * and that binding feeds the SignInNavigationController built here together with the entry
 * fragment, both navigators and the result deliverer.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.account.internal.EntryAccountFragment
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer
import com.ralleria.android.neutron.account.internal.signin.SignInFragment
import com.ralleria.android.neutron.account.internal.signin.SignInNavigationController
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import dagger.Module
import dagger.Provides

@Module
class SignInFragmentModule {

    @Provides
    fun provideLifecycleOwner(fragment: SignInFragment): LifecycleOwner = fragment

    /**
     * No return type is declared, so it is inferred from the constructor call and the binding is
     * for SignInNavigationController; arguments go in positionally, in the constructor's order.
     */
    @Provides
    fun provideNavigationController(
        lifecycleOwner: LifecycleOwner,
        entryFragment: EntryAccountFragment,
        accountNavigator: AccountNavigator,
        accountFragmentNavigator: AccountFragmentNavigator,
        signInResultDeliverer: SignInResultDeliverer
    ) = SignInNavigationController(
        lifecycleOwner,
        entryFragment,
        accountNavigator,
        accountFragmentNavigator,
        signInResultDeliverer
    )
}
