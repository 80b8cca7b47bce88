/*
 * Creates a ContentNavigationController for an activity; the starting deep link is optional and
 * defaults to null.
 */
package com.ralleria.android.neutron.modulesapi.core

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

interface ContentNavigationControllerFactory {
    fun create(activity: FragmentActivity, initialDeeplinkData: DeeplinkData? = null): ContentNavigationController
}
