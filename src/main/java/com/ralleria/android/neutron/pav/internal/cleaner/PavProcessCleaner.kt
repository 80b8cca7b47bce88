/*
 * Activity lifecycle callbacks combined with an explicit call that cleans up the PAV process.
 */
package com.ralleria.android.neutron.pav.internal.cleaner

import android.app.Application

interface PavProcessCleaner : Application.ActivityLifecycleCallbacks {

    fun cleanPavProcess()

}
