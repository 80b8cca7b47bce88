/*
 * Binds the navigator for the standalone frame fragment. It routes through the manager that holds
 * the fragment rather than through any activity-scoped navigator.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import com.ralleria.android.neutron.bala.ui.internal.BalaFrameFragment
import com.ralleria.android.neutron.bala.ui.internal.navigator.BalaDialogNavigatorImpl
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
internal class BalaFrameFragmentModule {

    @FragmentScope
    @Provides
    internal fun provideBalaNavigator(fragment: BalaFrameFragment): BalaNavigator {
        // AndroidX throws IllegalStateException from parentFragmentManager when the fragment is
        // not attached to a manager.
        return BalaDialogNavigatorImpl(fragment.parentFragmentManager)
    }
}
