/*
 * Picks the screen controller for a BalaActivity from its legal-screen flag and hands each
 * controller the navigators it uses. The activity comes in per call, while the navigators come
 * from injection.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator

import javax.inject.Inject

internal class ScreenControllerFactory @Inject constructor(
    private val balaFragmentNavigator: BalaFragmentNavigator,
    private val uiBackNavigator: UiBackNavigator
) {
    /**
     * True yields the legal controller, which gets no uiBackNavigator; false yields the main
     * controller with both navigators.
     */
    fun create(activity: BalaActivity, legalScreenMode: Boolean): ScreenController = when (legalScreenMode) {
        true -> LegalScreenControllerImpl(activity, balaFragmentNavigator)
        false -> MainScreenControllerImpl(activity, balaFragmentNavigator, uiBackNavigator)
    }
}
