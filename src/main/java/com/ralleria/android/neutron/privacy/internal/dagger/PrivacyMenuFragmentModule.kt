/*
 * Binds PrivacyMenuFragment as the generic Fragment that the included provider module needs to
 * build its FragmentManager and navigation controller.
 */
package com.ralleria.android.neutron.privacy.internal.dagger

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module

@Module(includes = [PrivacyMenuFragmentProviderModule::class])
internal abstract class PrivacyMenuFragmentModule {
    @Binds
    @FragmentScope
    abstract fun provideFragment(fragment: PrivacyMenuFragment): Fragment
}
