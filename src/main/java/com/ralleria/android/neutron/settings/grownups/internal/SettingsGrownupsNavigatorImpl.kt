/*
 * Opens SettingsGrownupsActivity from the held activity, either plainly or with the boolean extra
 * "showLegalSection" set to true.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.app.Activity
import android.content.Intent
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigator

class SettingsGrownupsNavigatorImpl(private val activity: Activity) : SettingsGrownupsNavigator {

    override fun showSettingsGrownupsScreen() {
        activity.startActivity(Intent(activity, SettingsGrownupsActivity::class.java))
    }

    /**
     * Builds the same explicit intent as the plain screen, differing only in the added extra.
     */
    override fun showLegalSection() {
        activity.startActivity(Intent(activity, SettingsGrownupsActivity::class.java)
            .putExtra("showLegalSection", true))
    }
}
