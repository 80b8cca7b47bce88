/*
 * Provides the fragment itself as the LifecycleOwner of its scope; the JvmName fixes the JVM name
 * of this internal function.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main

import androidx.lifecycle.LifecycleOwner
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class AccountConnectMainFragmentModule {

    @FragmentScope
    @Provides
    @JvmName("provideLifecycleOwner\$neutron_account_release")
    internal fun provideLifecycleOwner(fragment: AccountConnectMainFragment): LifecycleOwner {
        return fragment
    }
}
