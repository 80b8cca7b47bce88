/*
 * Adds the provider bindings to the selector activity's subcomponent, plus an injector for the
 * selector dialog fragment.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger

import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorDialogFragment
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [UserSelectorActivityProviderModule::class])
interface UserSelectorActivityModule {

    /**
     * Gives the dialog fragment its own fragment-scoped subcomponent, as a child of the activity
     * one.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeUserSelectorDialogFragment(): ProfileSelectorDialogFragment
}
