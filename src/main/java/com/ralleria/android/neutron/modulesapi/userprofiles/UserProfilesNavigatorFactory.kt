/*
 * Creates a profiles navigator bound to the given activity.
 */
package com.ralleria.android.neutron.modulesapi.userprofiles

import android.app.Activity

interface UserProfilesNavigatorFactory {
    fun create(activity: Activity): UserProfilesNavigator
}
