package com.ralleria.android.neutron.commons.ui

import android.view.View

/**
 * Used to fill views' content descriptions while enabled.
 * Does nothing otherwise.
 */
object ContentDescriptionForDebug {
    var enabled: Boolean = false

    /**
     * While disabled, any existing description is left untouched. When enabled, null clears it.
     */
    fun contentDescForDebug(view: View, description: String?) {
        if (enabled) {
            view.contentDescription = description
        }
    }
}
