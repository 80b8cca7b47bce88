/*
 * Declares a send-only operation that pairs a string tag with a DialogEvent; this interface has
 * nothing for receiving.
 */
package com.ralleria.android.neutron.dialog.internal

import com.ralleria.android.neutron.modulesapi.dialog.DialogEvent

/**
 * The sending half of the dialog event bus: dialogs post their results under their tag.
 */
interface DialogEventBusEmitter {
    fun sendEvent(tag: String, event: DialogEvent)
}
