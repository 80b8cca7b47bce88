/*
 * Builds an animation buttons navigator that works through a given fragment manager.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons

import androidx.fragment.app.FragmentManager

interface AnimationButtonsNavigatorFactory {
    fun create(fragmentManager: FragmentManager): AnimationButtonsNavigator
}
