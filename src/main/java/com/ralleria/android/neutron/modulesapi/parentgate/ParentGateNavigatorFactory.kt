/*
 * Builds a ParentGateNavigator from an AndroidUiComponent rather than an activity.
 */
package com.ralleria.android.neutron.modulesapi.parentgate

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent

interface ParentGateNavigatorFactory {
    fun create(androidUiComponent: AndroidUiComponent): ParentGateNavigator
}
