/*
 * Contract for a single setup call that receives the Application instance.
 */
package com.ralleria.android.neutron.modulesapi.adjust

import android.app.Application

interface AdjustInitializer {
    fun init(app: Application)
}
