/*
 * Exposes the failure data stored in the AuthFailFragment's arguments for injection.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class AuthFailFragmentModule {

    /**
     * With FragmentScope, the arguments are read at most once per fragment component and then
     * reused.
     */
    @Provides
    @FragmentScope
    fun provideAuthFailData(fragment: AuthFailFragment): AuthFailData {
        return AuthFailFragment.argument(fragment)
    }
}
