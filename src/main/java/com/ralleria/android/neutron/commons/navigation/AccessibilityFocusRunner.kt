/*
 * Runs a callback once, the first time a view under the root requests an accessibility-focus
 * event. It installs itself as the root's accessibility delegate at construction and removes
 * itself before running.
 */
package com.ralleria.android.neutron.commons.navigation

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

class AccessibilityFocusRunner(
  private val rootView: View,
  private val runnable: () -> Unit
) : View.AccessibilityDelegate() {
  private var hasAlreadyRun = false

  init {
    rootView.accessibilityDelegate = this
  }

  override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
    if (!hasAlreadyRun && event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      hasAlreadyRun = true
      // Detaching first keeps later events away from this delegate; the current event still goes
      // to the default handling below.
      rootView.accessibilityDelegate = null
      runnable()
    }
    return super.onRequestSendAccessibilityEvent(host, child, event)
  }
}
