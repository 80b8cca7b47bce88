/*
 * Creates a GrownupsNavigator with no activity, since show takes the FragmentManager.
 */
package com.ralleria.android.neutron.modulesapi.grownups

interface GrownupsNavigatorFactory {
    fun create(): GrownupsNavigator
}
