/*
 * Pairs two ways of creating a BalaNavigator: a fullscreen one from an activity, or a dialog one
 * from a fragment manager.
 */
package com.ralleria.android.neutron.modulesapi.bala

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface BalaNavigatorFactory {
    fun createFullscreenNavigator(activity: FragmentActivity): BalaNavigator
    fun createDialogNavigator(fragmentManager: FragmentManager): BalaNavigator
}
