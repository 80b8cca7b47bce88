/*
 * Base for navigators bound to one activity; subclasses can start a new screen and close the
 * current one.
 */
package com.ralleria.android.neutron.commons.navigation

import android.app.Activity
import android.content.Intent

abstract class ActivityNavigator(protected val activity: Activity) {
  protected fun startActivityAndFinish(intent: Intent) {
    activity.startActivity(intent)
    activity.finish()
  }
}
