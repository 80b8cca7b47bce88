/*
 * Returns an extras Bundle for the given activity, or null.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.app.Activity
import android.os.Bundle

interface ActivityExtrasProvider {
    fun provide(activity: Activity): Bundle?
}
