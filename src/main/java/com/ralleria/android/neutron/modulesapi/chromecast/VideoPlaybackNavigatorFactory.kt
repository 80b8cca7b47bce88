/*
 * Creates a VideoPlaybackNavigator for the FragmentActivity it is given.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import androidx.fragment.app.FragmentActivity

interface VideoPlaybackNavigatorFactory {
    fun create(activity: FragmentActivity): VideoPlaybackNavigator
}
