/*
 * A factory builds one navigator per FragmentActivity; callers then invoke navigateBack on it to
 * step back.
 */
package com.ralleria.android.neutron.commons.navigation

import androidx.fragment.app.FragmentActivity

/**
 * Goes back one step in the UI: pops the fragment back stack, or else leaves the screen.
 */
interface UiBackNavigator {
    fun navigateBack()
}

/**
 * Makes the back navigator of one activity.
 */
interface UiBackNavigatorFactory {
    fun create(activity: FragmentActivity): UiBackNavigator
}
