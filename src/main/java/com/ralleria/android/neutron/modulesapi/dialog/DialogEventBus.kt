/*
 * Events are sent by dialog tag and read by subscriber id together with dialog tag.
 */
package com.ralleria.android.neutron.modulesapi.dialog

import io.reactivex.Observable

interface DialogEventBus {
    fun getEvents(subscriberId: String, dialogTag: String): Observable<DialogEvent>
    fun sendEvent(tag: String, event: DialogEvent)
}
