/*
 * Screen controller for legal mode: it opens the legal fragment as the entry point and treats
 * every back action as leaving, finishing the activity.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity

internal class LegalScreenControllerImpl(
    private val activity: BalaActivity,
    private val balaFragmentNavigator: BalaFragmentNavigator
) : ScreenController {

    override fun showEntryPointFragment() {
        balaFragmentNavigator.showLegal()
    }

    /**
     * Finishes the activity before returning false; unlike the main controller, the result never
     * depends on the back stack.
     */
    override fun handleBackPressed(): Boolean {
        activity.finish()
        return false
    }

    override fun navigateBack() {
        activity.finish()
    }
}
