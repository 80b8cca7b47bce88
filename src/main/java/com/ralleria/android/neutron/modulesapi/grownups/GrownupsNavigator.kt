/*
 * Shows a grown-ups screen of the given type through the FragmentManager passed in.
 */
package com.ralleria.android.neutron.modulesapi.grownups

import androidx.fragment.app.FragmentManager

interface GrownupsNavigator {
    fun show(fragmentManager: FragmentManager, screenType: GrownupsScreen)
}
