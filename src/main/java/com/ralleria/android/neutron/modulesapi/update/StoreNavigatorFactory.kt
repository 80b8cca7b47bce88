/*
 * Creates a store navigator bound to the given activity.
 */
package com.ralleria.android.neutron.modulesapi.update

import android.app.Activity

interface StoreNavigatorFactory {
    fun create(activity: Activity): StoreNavigator
}
