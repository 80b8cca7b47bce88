/*
 * One action, opening the privacy menu, with no arguments or result.
 */
package com.ralleria.android.neutron.modulesapi.privacy

interface PrivacyNavigator {
    fun showPrivacyMenu()
}
