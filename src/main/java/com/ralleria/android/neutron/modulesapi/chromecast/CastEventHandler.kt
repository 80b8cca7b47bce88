/*
 * Marker interface with no members; a Factory creates an instance for each AppCompatActivity.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import androidx.appcompat.app.AppCompatActivity

interface CastEventHandler {

    interface Factory {
        fun create(activity: AppCompatActivity) : CastEventHandler
    }
}
