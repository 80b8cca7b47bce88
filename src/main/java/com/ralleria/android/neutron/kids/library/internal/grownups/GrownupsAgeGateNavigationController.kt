/*
 * Opens the grown-ups age gate by adding a view-less fragment that carries the target screen, and
 * that fragment navigates once the gate is passed.
 */
package com.ralleria.android.neutron.kids.library.internal.grownups

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import javax.inject.Inject

class GrownupsAgeGateNavigationController @Inject constructor() {
    fun show(
        screenType: GrownupsScreen,
        fragmentManager: FragmentManager
    ) {
        val fragment = GrownupsAgeGateNavigationControllerFragment.newInstance(screenType)
        // The fragment is added with no container and a null tag, and commit() runs
        // asynchronously.
        fragmentManager.beginTransaction()
            .add(fragment, null)
            .commit()
    }
}
