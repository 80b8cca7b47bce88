/*
 * Builds a DetailsNavigator bound to the given Activity.
 */
package com.ralleria.android.neutron.modulesapi.details

import android.app.Activity

interface DetailsNavigatorFactory {
    fun create(activity: Activity): DetailsNavigator
}
