/*
 * Registers the profile selector activity for Dagger Android injection, giving it an
 * activity-scoped subcomponent built from the selector activity module.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger

import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UserProfilesInternalModule {

    /**
     * Anything bound with ActivityScope is shared within one selector activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [UserSelectorActivityModule::class])
    abstract fun contributeUserProfileActivity(): ProfileSelectorActivity
}
