/*
 * Creates one back navigator per activity, pairing that activity and its support fragment manager
 * with a single shared parent-intent controller.
 */
package com.ralleria.android.neutron.commons.navigation

import androidx.fragment.app.FragmentActivity

class UiBackNavigatorFactoryImpl(
  private val parentIntentNavigationController: ParentIntentNavigationController
) : UiBackNavigatorFactory {
  override fun create(activity: FragmentActivity): UiBackNavigator = UiBackNavigatorImpl(
    activity,
    activity.supportFragmentManager,
    parentIntentNavigationController
  )
}
