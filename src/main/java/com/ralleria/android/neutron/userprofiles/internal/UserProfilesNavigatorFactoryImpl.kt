/*
 * Builds a profile navigator tied to whichever activity the caller passes in.
 */
package com.ralleria.android.neutron.userprofiles.internal

import android.app.Activity

import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory

import javax.inject.Inject

class UserProfilesNavigatorFactoryImpl @Inject constructor() : UserProfilesNavigatorFactory {
    /**
     * Returns a new navigator on every call; nothing is cached or shared.
     */
    override fun create(activity: Activity): UserProfilesNavigator = UserProfilesNavigatorImpl(activity)
}
