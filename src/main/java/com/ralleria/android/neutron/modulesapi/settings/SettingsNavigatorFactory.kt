/*
 * Creates a settings navigator bound to the given activity.
 */
package com.ralleria.android.neutron.modulesapi.settings

import android.app.Activity

interface SettingsNavigatorFactory {
    fun create(activity: Activity): SettingsNavigator
}
