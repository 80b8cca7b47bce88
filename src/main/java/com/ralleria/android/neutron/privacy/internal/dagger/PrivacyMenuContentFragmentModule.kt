/*
 * Binds PrivacyMenuContentFragment as the generic Fragment, so that the included provider module
 * can get its FragmentManager and navigation controller from it.
 */
package com.ralleria.android.neutron.privacy.internal.dagger

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module

@Module(includes = [PrivacyMenuFragmentProviderModule::class])
internal abstract class PrivacyMenuContentFragmentModule {
    @Binds
    @FragmentScope
    abstract fun provideFragment(fragment: PrivacyMenuContentFragment): Fragment
}
