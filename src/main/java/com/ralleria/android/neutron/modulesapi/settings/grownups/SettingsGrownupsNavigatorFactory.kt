/*
 * Creates a grown-ups settings navigator bound to the given activity.
 */
package com.ralleria.android.neutron.modulesapi.settings.grownups

import android.app.Activity

interface SettingsGrownupsNavigatorFactory {
    fun create(activity: Activity): SettingsGrownupsNavigator
}
