package com.ralleria.android.neutron.commons.navigation

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class UiBackNavigatorImpl(
  private val activity: FragmentActivity,
  private val fragmentManager: FragmentManager,
  private val sdkVersion: Int,
  private val parentIntentNavigationController: ParentIntentNavigationController
) : UiBackNavigator {
  constructor(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    parentIntentNavigationController: ParentIntentNavigationController
  ) : this(
    activity,
    fragmentManager,
    Build.VERSION.SDK_INT,
    parentIntentNavigationController
  )

  override fun navigateBack() {
    // Read once so both checks below agree.
    val stateIsSaved = fragmentManager.isStateSaved

    // On API 25 and below, nothing is done once the state is saved.
    if (stateIsSaved && sdkVersion <= 25) return

    // Only pop the back stack while the state is not saved; otherwise fall back to the parent intent.
    if (!stateIsSaved && fragmentManager.popBackStackImmediate()) return

    // Reached on a saved state above API 25, or when nothing was popped.
    parentIntentNavigationController.onBackPressed(activity)
  }
}
