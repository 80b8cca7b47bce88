/*
 * Creates a TvAgeGateNavigator for the Activity passed to create.
 */
package com.quadafen.playplex.tv.modulesapi.agegate

import android.app.Activity

interface TvAgeGateNavigatorFactory {
    fun create(activity: Activity): TvAgeGateNavigator
}
