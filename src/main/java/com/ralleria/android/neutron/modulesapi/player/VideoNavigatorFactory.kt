/*
 * Creates a VideoNavigator bound to the given Activity.
 */
package com.ralleria.android.neutron.modulesapi.player

import android.app.Activity

interface VideoNavigatorFactory {
    fun create(activity: Activity): VideoNavigator
}
