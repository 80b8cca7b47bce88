/*
 * Opens a Pav item at a path; onActivityResult takes the result Intent, which may be null.
 */
package com.ralleria.android.neutron.modulesapi.pav

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem

interface PavNavigator {
    fun showPav(path: String, pavItem: PavItem)
    fun onActivityResult(intent: Intent?, requestCode: Int, resultCode: Int)
}
