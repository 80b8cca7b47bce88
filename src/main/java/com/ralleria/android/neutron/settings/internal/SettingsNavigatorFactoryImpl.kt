/*
 * Builds a SettingsNavigatorImpl for the given activity, handing over the injected extras provider
 * and reporter. Each create call returns a new navigator bound to that activity.
 */
package com.ralleria.android.neutron.settings.internal

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.ralleria.android.neutron.settings.internal.reporting.SettingsReporter
import javax.inject.Inject

class SettingsNavigatorFactoryImpl @Inject constructor(
    private val activityExtrasProvider: ActivityExtrasProvider,
    private val reporter: SettingsReporter
) : SettingsNavigatorFactory {
    override fun create(activity: Activity) =
        SettingsNavigatorImpl(activity, activityExtrasProvider, reporter)
}
