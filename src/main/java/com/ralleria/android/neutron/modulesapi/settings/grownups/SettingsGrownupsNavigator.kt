/*
 * Opens the grown-ups settings screen or its legal section.
 */
package com.ralleria.android.neutron.modulesapi.settings.grownups


interface SettingsGrownupsNavigator {
    fun showSettingsGrownupsScreen()
    fun showLegalSection()
}
