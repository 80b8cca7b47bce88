/*
 * Declares a single activation hook that is handed the Application instance.
 */
package com.quadafen.playplex.tv.alexa.activator

import android.app.Application

interface AlexaActivator {

    fun activate(application: Application)

}
