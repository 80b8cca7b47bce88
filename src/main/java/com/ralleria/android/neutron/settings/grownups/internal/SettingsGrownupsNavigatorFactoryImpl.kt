/*
 * Injectable factory that builds a navigator bound to the activity passed in, returning a fresh
 * instance on every call.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigator
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigatorFactory
import javax.inject.Inject

class SettingsGrownupsNavigatorFactoryImpl @Inject constructor() : SettingsGrownupsNavigatorFactory {

    override fun create(activity: Activity): SettingsGrownupsNavigator = SettingsGrownupsNavigatorImpl(activity)
}
