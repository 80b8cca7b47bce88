/*
 * Screen controller for the normal flow: it opens the Bala fragment as the entry point, answers
 * back presses from the fragment back stack depth and hands explicit back navigation to the shared
 * back navigator.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator

internal class MainScreenControllerImpl(
    private val activity: BalaActivity,
    private val balaFragmentNavigator: BalaFragmentNavigator,
    private val uiBackNavigator: UiBackNavigator
) : ScreenController {

    override fun showEntryPointFragment() {
        balaFragmentNavigator.showBala()
    }

    override fun handleBackPressed(): Boolean {
        // True only with two or more entries: a count of 2 gives true and 1 gives false, and this
        // controller never finishes the activity itself.
        return activity.supportFragmentManager.backStackEntryCount > 1
    }

    override fun navigateBack() {
        uiBackNavigator.navigateBack()
    }
}
