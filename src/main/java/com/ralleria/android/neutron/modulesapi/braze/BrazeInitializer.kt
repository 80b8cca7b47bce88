/*
 * Contract for a setup step that receives the Android Application instance.
 */
package com.ralleria.android.neutron.modulesapi.braze

import android.app.Application

interface BrazeInitializer {
    fun init(application: Application)
}
