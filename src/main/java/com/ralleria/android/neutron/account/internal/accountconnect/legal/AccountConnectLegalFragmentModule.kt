/*
 * Supplies the fragment itself as the fragment-scoped LifecycleOwner, so the navigation
 * controller's observers follow the fragment's lifecycle rather than the lifecycle of its view.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal

import androidx.lifecycle.LifecycleOwner
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
internal class AccountConnectLegalFragmentModule {

    @FragmentScope
    @Provides
    @JvmName("provideLifecycleOwner\$neutron_account_release")
    internal fun provideLifecycleOwner(fragment: AccountConnectLegalFragment): LifecycleOwner {
        return fragment
    }
}
