/*
 * Single-method contract through which PAV events reach a handler.
 */
package com.ralleria.android.neutron.pav.internal.adapter

import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent

interface PavEventsHandler {
    fun handleEvent(pavEvent: PavEvent)
}
