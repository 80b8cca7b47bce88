/*
 * Binds ChangePasswordFragment itself as the LifecycleOwner in its injector, so injected objects
 * follow that fragment's lifecycle.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragment
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordFragmentModule {

    @Provides
    internal fun provideLifecycleOwner(fragment: ChangePasswordFragment): LifecycleOwner = fragment
}
