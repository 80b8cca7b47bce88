/*
 * A view-less age-gate fragment built through its companion FragmentCreator with a GrownupsScreen
 * argument, which opens that grown-ups screen through the navigator when the base class reports
 * that the gate has passed.
 */
package com.ralleria.android.neutron.kids.library.internal.grownups

import com.ralleria.android.neutron.commons.ui.kids.AgeGateNavigationControllerFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import javax.inject.Inject

class GrownupsAgeGateNavigationControllerFragment : AgeGateNavigationControllerFragment() {
    companion object : FragmentCreator<GrownupsScreen>(::GrownupsAgeGateNavigationControllerFragment)

    /**
     * This field is injected, so it must be set before onPassed runs, otherwise the lateinit
     * access throws.
     */
    @Inject
    lateinit var navigator: NavbarSettingsNavigator

    override fun onPassed() {
        // argument(this) reads back the GrownupsScreen that newInstance stored.
        navigator.navigateToGrownups(argument(this))
    }
}
