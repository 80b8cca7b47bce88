/*
 * Exposes a registration id and an initialize step that takes the Application. EMPTY's initialize
 * does nothing, and its registration id is fixed.
 */
package com.quadafen.playplex.tv.modulesapi.adm

import android.app.Application

/**
 * Amazon Device Messaging
 */
interface AdmController {
    val registrationId: String
    fun initialize(application: Application)

    companion object {
        val EMPTY = object : AdmController {
            override val registrationId: String = ""
            override fun initialize(application: Application) {}
        }
    }
}
